package com.daltevex.geo.map;

import com.daltevex.soom.lens.scale.CoordinateScale;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map panel that fits its model's layers into its size, north up, and zooms about a centre in
 * map coordinates. The layers' bounds are taken when the map is first shown. Choosing a zoom
 * preset moves the centre to the preset's and zooms by its magnification.
 */
public class DefaultMapComponent extends MapPanel {

    /** Share of the panel that the whole map fills at zoom 1. */
    private static final double MARGIN = 0.95;

    private final MapModel model;
    private final RenderingSettings renderingSettings;
    private final Map renderers = new HashMap();
    private Rectangle2D bounds;
    private double zoom = 1.0;
    private double centerX;
    private double centerY;

    /**
     * @param zoomSelection the zoom presets, or null for none.
     */
    public DefaultMapComponent(MapModel model, ZoomSelectionModel zoomSelection, RenderingSettings renderingSettings) {
        this.model = model;
        this.renderingSettings = renderingSettings;
        if (zoomSelection != null) {
            zoomSelection.addListener(new MapZoomListener(this, zoomSelection));
        }
    }

    /**
     * Replaces any renderer set before for the same layer. A layer with no renderer is not
     * painted.
     */
    public void setPainter(MapItems layer, MapRenderer renderer) {
        renderers.put(layer, renderer);
        repaint();
    }

    public Shape getShape(MapItem item) {
        return item != null ? item.getShape(getXScale(), getYScale()) : null;
    }

    /**
     * Reads the map point under (x, y) with the old factor, then solves the centre so that point
     * lands at (x, y) again. From x = w/2 + (mapX - centerX)*f we get centerX = mapX - (x -
     * w/2)/f. The y axis is flipped, hence the plus sign.
     */
    public void zoom(double factor, int x, int y) {
        final double mapX = getXScale().toValue(x);
        final double mapY = getYScale().toValue(y);
        zoom *= factor;
        centerX = mapX - (x - getWidth() / 2.0) / getFactor();
        centerY = mapY + (y - getHeight() / 2.0) / getFactor();
        repaint();
    }

    public void pan(int dx, int dy) {
        final double factor = getFactor();
        // Map x moves against the drag, so dragging right brings the map right. Screen y grows
        // downward, so the sign flips for y. getFactor runs first and so sets the bounds and
        // centre before they are moved here.
        centerX -= dx / factor;
        centerY += dy / factor;
        repaint();
    }

    /**
     * Centres the map on a point given as fractions (0 to 1) of the map's width and height, at the
     * given zoom.
     */
    void zoomTo(double relativeX, double relativeY, double zoom) {
        this.zoom = zoom;
        // The first getBounds2D call sets the centre, and this assignment then overwrites it.
        // relativeY is measured from minY, the bottom of the screen.
        centerX = getBounds2D().getMinX() + relativeX * getBounds2D().getWidth();
        centerY = getBounds2D().getMinY() + relativeY * getBounds2D().getHeight();
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Works on a copy so that the added rendering hints do not reach other painting. The copy
        // is disposed at the end.
        final Graphics2D g2 = (Graphics2D) g.create();
        if (isOpaque()) {
            g2.setColor(getBackground());
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        g2.addRenderingHints(renderingSettings.getRenderingHints());
        final CoordinateScale xScale = getXScale();
        final CoordinateScale yScale = getYScale();
        final List layers = model.getLayers();
        // Paints in model order, so later layers lie on top.
        for (int i = 0; i < layers.size(); i++) {
            final MapRenderer renderer = (MapRenderer) renderers.get(layers.get(i));
            if (renderer != null) {
                renderer.render(g2, xScale, yScale, (MapItems) layers.get(i));
            }
        }
        g2.dispose();
    }

    /**
     * The bounds of the layers, taken once; a map without items shows the unit square.
     */
    private Rectangle2D getBounds2D() {
        if (bounds == null) {
            final Rectangle2D modelBounds = model.getBounds();
            // The bounds are taken once: items and layers added after the first scale or paint do
            // not change them.
            bounds = modelBounds != null ? modelBounds : new Rectangle2D.Double(0, 0, 1, 1);
            centerX = bounds.getCenterX();
            centerY = bounds.getCenterY();
        }
        return bounds;
    }

    private double getFactor() {
        // Guards against zero-width or zero-height bounds, such as a single row of points, so the
        // division never gives NaN from 0/0 on an unsized panel.
        final double width = Math.max(getBounds2D().getWidth(), Double.MIN_VALUE);
        final double height = Math.max(getBounds2D().getHeight(), Double.MIN_VALUE);
        // Example: a 400x200 panel over 100x100 bounds gives min(4, 2) = 2, times 0.95 = 1.9 px
        // per unit at zoom 1.
        return MARGIN * zoom * Math.min(getWidth() / width, getHeight() / height);
    }

    private CoordinateScale getXScale() {
        final double factor = getFactor();
        // Places centerX at the panel's horizontal middle.
        return new CoordinateScale(getWidth() / 2.0 - centerX * factor, factor);
    }

    private CoordinateScale getYScale() {
        final double factor = getFactor();
        // The negative factor puts larger y higher on screen, so north is up. centerY maps to the
        // vertical middle.
        return new CoordinateScale(getHeight() / 2.0 + centerY * factor, -factor);
    }
}
