/*
 * Adapts a feature painter to the map's renderer interface, so the map paints its source as one
 * layer.
 */
package com.daltevex.geo.view;

import com.daltevex.geo.data.FeatureSource;
import com.daltevex.geo.map.MapItems;
import com.daltevex.geo.map.MapRenderer;
import com.daltevex.soom.lens.scale.CoordinateScale;

import java.awt.Graphics2D;

/**
 * Lets a feature painter paint its source as a layer of the view's map.
 */
class FeatureRenderer implements MapRenderer {

    final GeoView view;
    final FeaturePainter painter;
    final FeatureSource source;

    FeatureRenderer(GeoView view, FeaturePainter painter, FeatureSource source) {
        this.view = view;
        this.painter = painter;
        this.source = source;
    }

    /**
     * The scales and items the map passes go unused; the painter takes its shapes from the view.
     */
    public void render(Graphics2D g2, CoordinateScale xScale, CoordinateScale yScale, MapItems items) {
        painter.paint(g2, view, source);
    }
}
