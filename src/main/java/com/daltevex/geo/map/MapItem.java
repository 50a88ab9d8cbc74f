package com.daltevex.geo.map;

import com.daltevex.soom.lens.scale.CoordinateScale;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * One thing a map layer shows, in map coordinates.
 */
public interface MapItem {

    /**
     * The item's outline on screen under the given scales.
     */
    public Shape getShape(CoordinateScale xScale, CoordinateScale yScale);

    /**
     * The bounds of the item in map coordinates.
     */
    public Rectangle2D getBounds();
}
