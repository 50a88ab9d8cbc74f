/*
 * Finds which map item lies nearest a screen position by comparing squared distances from that
 * position to the centre of each item's shape bounds. Items that are null, rows the filter hides,
 * and items the panel has no shape for are skipped. The constructor attaches a click listener and
 * a motion listener to the panel, and both call back into these lookups. The active flag is
 * written by the click listener on each press and read by the drag listener, so a press decides
 * what a following control-drag does.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.geo.map.MapItem;
import com.daltevex.geo.map.MapItems;
import com.daltevex.geo.map.MapPanel;

import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

public class NearestItemPicker {

    /**
     * Holds the outcome of the last control-press: true means a control-drag selects items, false
     * means it deselects them.
     */
    private boolean active = true;
    private final MapPanel mapPanel;
    private final MapItems mapItems;
    private final ColumnModel filter;

    public NearestItemPicker(MapPanel mapPanel, MapItems mapItems, Selection hover, SelectionModel selection, ColumnModel filter) {
        this.mapPanel = mapPanel;
        this.mapItems = mapItems;
        this.filter = filter;

        mapPanel.addMouseListener(new SelectionClickListener(this, selection, hover));
        mapPanel.addMouseMotionListener(new SelectionDragListener(this, hover, selection));
    }

    /**
     * Returns the index of the nearest qualifying item, or -1 when the list is null or no item
     * qualifies. The comparison is strict, so when two centres are equally near, the earlier index
     * wins.
     */
    public int nearestIndex(int x, int y) {
        double min = Double.MAX_VALUE;
        int selectedIndex = -1;

        if (mapItems.getItems() == null) {
            return -1;
        }

        // The counter advances for skipped entries too, so the returned index stays aligned with
        // both the item list and the filter's rows.
        int i = 0;
        for (Object obj : mapItems.getItems()) {
            MapItem item = (MapItem) obj;
            if (item == null) {
                i++;
                continue;
            }

            if (!filter.isRowVisible(i)) {
                i++;
                continue;
            }

            Shape s = mapPanel.getShape(item);
            if (s == null) {
                i++;
                continue;
            }

            double d = squaredDistance(x, y, s.getBounds2D().getCenterX(), s.getBounds2D().getCenterY());
            if (d < min) {
                min = d;
                selectedIndex = i;
            }
            i++;
        }

        return selectedIndex;
    }

    /**
     * Works like nearestIndex but returns every index tied at the minimum distance, in list order.
     * The result is empty when nothing qualifies.
     */
    public List nearestIndices(int x, int y) {
        double min = Double.MAX_VALUE;
        List selectedIndices = new ArrayList();

        if (mapItems.getItems() == null) {
            return selectedIndices;
        }

        int i = 0;
        for (Object obj : mapItems.getItems()) {
            MapItem item = (MapItem) obj;
            if (item == null) {
                i++;
                continue;
            }

            if (!filter.isRowVisible(i)) {
                i++;
                continue;
            }

            Shape s = mapPanel.getShape(item);
            if (s == null) {
                i++;
                continue;
            }

            double d = squaredDistance(x, y, s.getBounds2D().getCenterX(), s.getBounds2D().getCenterY());
            // A strictly nearer item discards the earlier ties, and the following equality check
            // then adds it as the first entry of the new list.
            if (d < min) {
                min = d;
                selectedIndices.clear();
            }
            if (d == min) {
                selectedIndices.add(i);
            }
            i++;
        }

        return selectedIndices;
    }

    /**
     * The square root is left out because it does not change the ordering of distances. For
     * example, (0,0) to (3,4) gives 9+16=25.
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
