/*
 * Renders every feature of a shape layer with one fixed fill and one fixed outline color,
 * regardless of selection or data state. The items passed to render must be a ShapeLayer, or the
 * cast throws ClassCastException.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.geo.map.MapPanel;
import com.daltevex.geo.map.MapFeature;
import com.daltevex.geo.map.MapItems;
import com.daltevex.geo.map.MapRenderer;
import com.daltevex.geo.map.ShapeLayer;
import com.daltevex.soom.lens.scale.CoordinateScale;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Draws shapes on a map.
 */
public class ShapePainter implements MapRenderer {

    private final MapPanel map;
    private final Color outlineColor;
    private final Color fillColor;

    /**
     * The arguments come fill first, then outline. Either may be null, which skips that drawing
     * pass.
     */
    public ShapePainter(MapPanel map, Color fillColor, Color outlineColor) {
        this.map = map;
        this.outlineColor = outlineColor;
        this.fillColor = fillColor;
    }

    public void render(Graphics2D graphics2D, CoordinateScale xAxis, CoordinateScale yAxis, MapItems items) {
        final ShapeLayer shapes = (ShapeLayer) items;
        int index = 0;
        for (MapFeature shape : shapes.getTable()) {
            // The map turns each feature into a screen shape, and features it returns null for are
            // not drawn.
            final Shape shape2D = map.getShape(shape);

            if (shape2D != null) {
                // The fill goes before the outline so the border is drawn over the filled
                // interior.
                if (fillColor != null) {
                    graphics2D.setColor(fillColor);
                    graphics2D.fill(shape2D);
                }

                if (outlineColor != null) {
                    graphics2D.setColor(outlineColor);
                    graphics2D.draw(shape2D);
                }
            }
            index++;
        }
    }
}
