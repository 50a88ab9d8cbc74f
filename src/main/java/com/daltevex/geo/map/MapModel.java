package com.daltevex.geo.map;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a map, drawn in the order they were added, so later layers lie on top.
 */
public class MapModel {

    private final List layers = new ArrayList();

    public void addLayer(MapItems layer) {
        layers.add(layer);
    }

    public List getLayers() {
        return layers;
    }

    /**
     * The bounds in map coordinates of every item of every layer, or null when there is none.
     */
    public Rectangle2D getBounds() {
        // Stays null when every layer is empty or holds only null items.
        Rectangle2D bounds = null;
        for (int i = 0; i < layers.size(); i++) {
            final List items = ((MapItems) layers.get(i)).getItems();
            for (int j = 0; j < items.size(); j++) {
                final MapItem item = (MapItem) items.get(j);
                if (item != null) {
                    if (bounds == null) {
                        bounds = item.getBounds();
                    } else {
                        // Rectangle2D.add takes the min and max of corners, so a point's zero-size
                        // bounds still widen the union.
                        bounds.add(item.getBounds());
                    }
                }
            }
        }
        return bounds;
    }
}
