package com.daltevex.geo.map;

import com.daltevex.data.DataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer with one point per row of a table, placed by two numeric columns; a row missing either
 * value has no point.
 */
public class PointLayer implements MapItems {

    private final List items = new ArrayList();

    public PointLayer(DataTable table, int xColumn, int yColumn) {
        for (int row = 0; row < table.getRowCount(); row++) {
            if (table.hasValue(row, xColumn) && table.hasValue(row, yColumn)) {
                // Non-null values of both columns must be Numbers.
                items.add(new PointItem(((Number) table.getValueAt(row, xColumn)).doubleValue(),
                        ((Number) table.getValueAt(row, yColumn)).doubleValue()));
            } else {
                // The null keeps the item index equal to the row.
                items.add(null);
            }
        }
    }

    public List getItems() {
        return items;
    }

    public MapItem getItem(int index) {
        return (MapItem) items.get(index);
    }
}
