/*
 * Holds a map's regions, borders and overlays, each kept in a name map for lookup and in a list
 * that keeps insertion order for drawing and hit testing. render clears one shared canvas and
 * refills it on each call from these lists. The polygons are converted through the GeoTransform
 * once per shape and cached, separately for fills and outlines, and later calls only recolor them.
 * getRegionAt works on an array snapshot of the regions, which addShape discards.
 */
package com.daltevex.application.info.scope.v3.geo.map;

import com.daltevex.graphics.Canvas;
import com.daltevex.graphics.DefaultCanvas;
import com.daltevex.graphics.Drawable;
import com.daltevex.graphics.PolyShape;

import java.awt.Color;
import java.awt.Polygon;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class GeoMap implements GeoMapModel {

    private GeoTransform transform;
    protected Map regionsByName;
    private Map bordersByName;
    protected Map overlaysByName;
    protected List regions;
    private List borders;
    protected List overlays;
    /**
     * Snapshot of the regions list for getRegionAt; null means it must be rebuilt.
     */
    private Object[] cachedRegions;
    /**
     * Fill drawables keyed by shape, built the first time a shape is filled and reused afterwards.
     */
    private Map fillCache;
    private Map outlineCache;
    /**
     * One canvas reused by every render call, so callers get the same instance back each time.
     */
    private Canvas canvas;

    public GeoMap(GeoTransform transform) {
        this.transform = transform;
        this.regionsByName = new HashMap();
        this.bordersByName = new HashMap();
        this.overlaysByName = new HashMap();
        this.regions = new LinkedList();
        this.borders = new LinkedList();
        this.overlays = new LinkedList();
        this.fillCache = new HashMap();
        this.outlineCache = new HashMap();
        this.canvas = new DefaultCanvas();
    }

    // Draws in layers: region fills, borders, plain outlines, overlays, then selected and enabled regions on top.
    public Canvas render() {
        // Clearing first makes each call rebuild the scene rather than add to the previous one.
        this.canvas.clear();

        Color color;
        Iterator it = this.regions.iterator();

        while (it.hasNext()) {
            GeoRegion region = (GeoRegion) it.next();
            // An unhighlighted region uses its highlight color when one is set, else its plain
            // color; a highlighted region gets the fixed color (0, 47, 84).
            if (!region.isHighlighted()) {
                if (region.getHighlightColor() != null) {
                    color = region.getHighlightColor();
                } else {
                    color = region.getColor();
                }
            } else {
                color = new Color(0, 47, 84);
            }

            this.drawFill(this.canvas, region, color);
        }

        // Borders come after all region fills, each in its own color.
        it = this.borders.iterator();

        while (it.hasNext()) {
            GeoBorder border = (GeoBorder) it.next();

            this.drawOutline(this.canvas, border, border.getColor());
        }

        it = this.regions.iterator();

        while (it.hasNext()) {
            GeoRegion region = (GeoRegion) it.next();

            // Only regions that are neither selected nor enabled get the fixed plain outline; the
            // passes below handle the others.
            if (!region.isSelected() && !region.isEnabled()) {
                this.drawOutline(this.canvas, region, new Color(0, 85, 122));
            }
        }

        // Overlays are filled after the region outlines.
        it = this.overlays.iterator();

        while (it.hasNext()) {
            GeoRegion overlay = (GeoRegion) it.next();

            this.drawFill(this.canvas, overlay, overlay.getColor());
        }

        it = this.regions.iterator();

        while (it.hasNext()) {
            GeoRegion region = (GeoRegion) it.next();

            // Regions that are selected but not enabled are refilled red, unless highlighted.
            if (region.isSelected() && !region.isEnabled() && !region.isHighlighted()) {
                this.drawFill(this.canvas, region, Color.red);
            }
        }

        it = this.regions.iterator();

        while (it.hasNext()) {
            GeoRegion region = (GeoRegion) it.next();

            // In the last pass, enabled and unhighlighted regions are filled with (255, 100, 100)
            // when selected, or outlined with (100, 255, 255) otherwise. For example, a selected,
            // enabled, unhighlighted region is filled in its color, then skips the plain-outline
            // and red passes and is refilled here.
            if (region.isEnabled() && !region.isHighlighted()) {
                if (region.isSelected()) {
                    this.drawFill(this.canvas, region, new Color(255, 100, 100));
                } else {
                    this.drawOutline(this.canvas, region, new Color(100, 255, 255));
                }
            }
        }

        return this.canvas;
    }

    /**
     * On first use, converts each polygon of the shape through the transform into a PolyShape and
     * caches the array by shape. Later calls only set the color and add the drawables to the
     * canvas.
     */
    private void drawOutline(Canvas target, GeoShape shape, Color color) {
        Drawable[] drawables;
        if (this.outlineCache.containsKey(shape)) {
            drawables = (Drawable[]) this.outlineCache.get(shape);
        } else {
            drawables = new Drawable[shape.getPolygonCount()];
            for (int i = 0; i < shape.getPolygonCount(); ++i) {
                Polygon polygon = shape.getPolygon(i);
                double[] xs = new double[polygon.npoints];
                double[] ys = new double[polygon.npoints];

                for (int j = 0; j < polygon.npoints; ++j) {
                    xs[j] = this.transform.mapX(polygon.xpoints[j]);
                    ys[j] = this.transform.mapY(polygon.ypoints[j]);
                }

                drawables[i] = new PolyShape(xs, ys, false, true);
                this.outlineCache.put(shape, drawables);
            }
        }

        for (Drawable drawable : drawables) {
            drawable.setColor(color);
            target.add(drawable);
        }
    }

    /**
     * Caches the same way as drawOutline, but in its own cache and with fill PolyShapes, so a
     * shape that is both filled and outlined keeps two sets.
     */
    private void drawFill(Canvas target, GeoShape shape, Color color) {
        Drawable[] drawables;
        if (this.fillCache.containsKey(shape)) {
            drawables = (Drawable[]) this.fillCache.get(shape);
        } else {
            drawables = new Drawable[shape.getPolygonCount()];
            for (int i = 0; i < shape.getPolygonCount(); ++i) {
                Polygon polygon = shape.getPolygon(i);
                double[] xs = new double[polygon.npoints];
                double[] ys = new double[polygon.npoints];

                for (int j = 0; j < polygon.npoints; ++j) {
                    xs[j] = this.transform.mapX(polygon.xpoints[j]);
                    ys[j] = this.transform.mapY(polygon.ypoints[j]);
                }

                drawables[i] = new PolyShape(xs, ys, true, false);

                this.fillCache.put(shape, drawables);
            }
        }

        for (Drawable drawable : drawables) {
            drawable.setColor(color);
            target.add(drawable);
        }
    }

    // Searches from the last added region, so the topmost one wins.
    public GeoRegion getRegionAt(int x, int y) {
        // The array is rebuilt lazily after addShape resets it.
        if (this.cachedRegions == null) {
            this.cachedRegions = this.regions.toArray();
        }

        for (int i = this.cachedRegions.length - 1; i >= 0; --i) {
            GeoRegion region = (GeoRegion) this.cachedRegions[i];

            for (int j = 0; j < region.getPolygonCount(); ++j) {
                Polygon polygon = region.getPolygon(j);

                // x and y are compared with the untransformed polygon points, not the mapped ones
                // used for drawing.
                if (polygon.contains(x, y)) {
                    return region;
                }
            }
        }

        // Returns null when no region contains the point.
        return null;
    }

    /**
     * Looks only in the name map of the given type.
     */
    public boolean hasShape(int type, String name) {
        Map shapes = this.getShapeMap(type);

        return shapes.containsKey(name);
    }

    public GeoShape getShape(int type, String name) {
        Map shapes = this.getShapeMap(type);

        return (GeoShape) shapes.get(name);
    }

    /**
     * A second shape with the same name replaces the first in the name map, but both stay in the
     * list and so are both still drawn.
     */
    public void addShape(int type, GeoShape shape) {
        Map shapes = this.getShapeMap(type);

        shapes.put(shape.getName(), shape);
        List list = this.getShapeList(type);

        list.add(shape);
        // The region snapshot is reset for every type, so getRegionAt sees new regions.
        this.cachedRegions = null;
    }

    // Shape types: 1 = regions, 2 = borders, 3 = overlays.
    private Map getShapeMap(int type) {
        Map shapes;
        switch (type) {
            case 1 -> shapes = this.regionsByName;
            case 2 -> shapes = this.bordersByName;
            case 3 -> shapes = this.overlaysByName;
            default -> {
                return null;
            }
        }

        return shapes;
    }

    /**
     * Uses the same type numbers as getShapeMap; the list gives the drawing order.
     */
    private List getShapeList(int type) {
        List list;
        switch (type) {
            case 1 -> list = this.regions;
            case 2 -> list = this.borders;
            case 3 -> list = this.overlays;
            default -> {
                return null;
            }
        }

        return list;
    }

    public GeoTransform getTransform() {
        return this.transform;
    }

    /**
     * Does nothing when no shape of that type has the name.
     */
    public void setShapeColor(int type, String name, Color color) {
        if (this.hasShape(type, name)) {
            this.getShape(type, name).setColor(color);
        }

    }

    public void setHighlightColor(int type, String name, Color color) {
        if (this.hasShape(type, name)) {
            this.getShape(type, name).setHighlightColor(color);
        }

    }

    /**
     * Only sets the flag; the change shows on the next render.
     */
    public void enableShape(GeoShape shape, boolean enabled) {
        shape.setEnabled(enabled);
    }

    public void selectShape(GeoShape shape, boolean selected) {
        shape.setSelected(selected);
    }

    public void highlightShape(GeoShape shape, boolean highlighted) {
        shape.setHighlighted(highlighted);
    }

    @Override
    public String toString() {
        // Lists regions, then borders, one per line; overlays are not listed.
        String text = "\nMap contents:\n";

        GeoRegion region;
        for (Iterator it = this.regions.iterator(); it.hasNext(); text = text + region.toString() + "\n") {
            region = (GeoRegion) it.next();
        }

        GeoBorder border;
        for (Iterator it = this.borders.iterator(); it.hasNext(); text = text + border.toString() + "\n") {
            border = (GeoBorder) it.next();
        }

        return text;
    }
}
