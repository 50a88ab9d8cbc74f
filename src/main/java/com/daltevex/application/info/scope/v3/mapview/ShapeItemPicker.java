/*
 * Picks the map item under a screen position for shape maps. It returns the first item whose shape
 * contains the point, or otherwise the item whose shape-bounds centre is nearest. Unlike
 * NearestItemPicker, it does not consult the filter; it returns raw list positions, which the
 * listeners it attaches convert to data rows. The active flag carries a control-press's
 * select-or-deselect choice over to later drags.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.geo.map.MapItem;
import com.daltevex.geo.map.MapItemIndex;
import com.daltevex.geo.map.MapItems;
import com.daltevex.geo.map.MapPanel;

import java.awt.Shape;

public class ShapeItemPicker {

    private boolean active = true;
    private final MapPanel mapPanel;
    private final MapItems mapItems;

    public ShapeItemPicker(MapPanel mapPanel, MapItems mapItems,
                           MapItemIndex items, Selection hover,
                           SelectionModel selection, ColumnModel filter) {
        this.mapPanel = mapPanel;
        this.mapItems = mapItems;
        mapPanel.addMouseListener(new ShapeClickListener(this, items, filter, selection, hover));
        mapPanel.addMouseMotionListener(new ShapeDragListener(this, items, filter, hover, selection));
    }

    /**
     * Returns -1 when the item list is null or empty. A containing shape wins even when another
     * item's centre is closer, and with overlapping shapes the earliest one in the list wins.
     */
    public int indexAt(int x, int y) {
        if (mapItems.getItems() == null) {
            return -1;
        }

        // A shape containing the point wins over the nearest shape centre
        int i = 0;
        for (Object obj : mapItems.getItems()) {
            Shape shape = mapPanel.getShape((MapItem) obj);
            if (shape.contains(x, y)) {
                return i;
            }
            i++;
        }

        i = 0;
        // In the fallback pass, the strict comparison keeps the earliest of equally near centres.
        double min = Double.MAX_VALUE;
        int selectedIndex = -1;
        for (Object obj : mapItems.getItems()) {
            Shape shape = mapPanel.getShape((MapItem) obj);
            double d = squaredDistance(x, y, shape.getBounds2D().getCenterX(), shape.getBounds2D().getCenterY());
            if (d < min) {
                min = d;
                selectedIndex = i;
            }
            i++;
        }

        return selectedIndex;
    }

    /**
     * The squared distance is enough for comparing. For example, (10,10) to centre (13,14) gives
     * 9+16=25.
     */
    private double squaredDistance(int x1, int y1, double x2, double y2) {
        double dx = (x2 - x1);
        double dy = (y2 - y1);
        return (dx * dx + dy * dy);
    }

    final boolean getActive() {
        return active;
    }

    final void setActive(boolean active) {
        this.active = active;
    }

}
