/*
 * Turns a polygon's map-coordinate corners into screen points through the viewport at each paint
 * and draws them in its colour.
 */
package com.daltevex.graphics;

import com.daltevex.lens.view.Viewport;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * A polygon given by its corners in map coordinates, filled, outlined or both; without a colour
 * it is not painted.
 */
public class PolyShape implements Drawable {

    private final double[] xs;
    private final double[] ys;
    private final boolean filled;
    private final boolean outlined;
    /**
     * Starts black; a null colour makes paint return without drawing.
     */
    private Color color = Color.black;

    public PolyShape(double[] xs, double[] ys, boolean filled, boolean outlined) {
        this.xs = xs;
        this.ys = ys;
        this.filled = filled;
        this.outlined = outlined;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void paint(Graphics2D g, Viewport viewport) {
        if (color == null) {
            return;
        }
        // Rebuilt on every paint, so a changed viewport moves the polygon; corners are read in
        // pairs, so ys needs at least as many entries as xs.
        final Polygon polygon = new Polygon();
        for (int i = 0; i < xs.length; i++) {
            polygon.addPoint(viewport.toScreenX(xs[i]), viewport.toScreenY(ys[i]));
        }
        g.setColor(color);
        if (filled) {
            g.fillPolygon(polygon);
        }
        if (outlined) {
            g.drawPolygon(polygon);
        }
    }
}
