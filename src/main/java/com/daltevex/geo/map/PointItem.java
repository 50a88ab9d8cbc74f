package com.daltevex.geo.map;

import com.daltevex.soom.lens.scale.CoordinateScale;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * A point of a map, as a data row's coordinates place it; on screen a small dot.
 */
public class PointItem implements MapItem {

    /** Diameter of the dot, in pixels. */
    private static final int SIZE = 4;

    private final double x;
    private final double y;

    public PointItem(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public Shape getShape(CoordinateScale xScale, CoordinateScale yScale) {
        // Centred on the point: with SIZE 4 the dot spans 2 px on each side.
        return new Ellipse2D.Double(xScale.scale(x) - SIZE / 2.0, yScale.scale(y) - SIZE / 2.0, SIZE, SIZE);
    }

    public Rectangle2D getBounds() {
        // Zero size; MapModel still counts it in the union.
        return new Rectangle2D.Double(x, y, 0, 0);
    }
}
