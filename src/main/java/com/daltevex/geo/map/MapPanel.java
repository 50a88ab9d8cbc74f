package com.daltevex.geo.map;

import java.awt.Shape;

import javax.swing.JComponent;

/**
 * A component that shows the layers of a map, each painted by its renderer, and that can be zoomed
 * and panned.
 */
public abstract class MapPanel extends JComponent {

    /**
     * The item's outline on screen as the map stands now, or null for no item.
     */
    public abstract Shape getShape(MapItem item);

    /**
     * A layer without a painter is not drawn.
     */
    public abstract void setPainter(MapItems layer, MapRenderer renderer);

    /**
     * Zooms by a factor, keeping the map point under the given screen point where it is.
     */
    public abstract void zoom(double factor, int x, int y);

    /**
     * Moves the map by the given number of pixels.
     */
    public abstract void pan(int dx, int dy);
}
