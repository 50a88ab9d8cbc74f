package com.daltevex.geo.map;

import com.daltevex.soom.lens.scale.CoordinateScale;

import java.awt.Graphics2D;

/**
 * Paints the items of one map layer under the map's current scales.
 */
public interface MapRenderer {

    /**
     * Called once per layer on each paint, after the rendering hints are set.
     */
    public void render(Graphics2D g2, CoordinateScale xScale, CoordinateScale yScale, MapItems items);
}
