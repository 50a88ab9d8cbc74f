package com.daltevex.geo.view;

import com.daltevex.geo.data.FeatureSource;

import java.awt.Graphics2D;

/**
 * Paints the features of one source of a geo view, taking their shapes from the view.
 */
public interface FeaturePainter {

    public void paint(Graphics2D g2d, GeoView view, FeatureSource source);
}
