package com.daltevex.geo.map;

import com.daltevex.data.DataTable;
import com.daltevex.data.column.Column;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins each shape to the first data row whose key equals the shape's key.
 */
public class ShapeJoin implements MapItemIndex {

    private final int[] rows;

    /**
     * @param dataKey the key column of the data table.
     * @param shapeKey the key column of the shapes' table.
     * @param table the data table.
     */
    public ShapeJoin(Column dataKey, Column shapeKey, DataTable table) {
        final Map rowByKey = new HashMap();
        // Runs from the last row to the first, so earlier rows overwrite later ones and the first
        // row wins. For example, with key "A" at rows 2 and 5, row 2 is kept. Keys match by
        // equals.
        for (int row = table.getRowCount() - 1; row >= 0; row--) {
            if (dataKey.hasValue(row)) {
                rowByKey.put(dataKey.getValue(row), new Integer(row));
            }
        }
        rows = new int[shapeKey.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            // A shape without a key, or whose key has no data row, maps to -1.
            final Integer row = shapeKey.hasValue(i) ? (Integer) rowByKey.get(shapeKey.getValue(i)) : null;
            rows[i] = row != null ? row.intValue() : -1;
        }
    }

    public int getRow(int item) {
        // An index outside the shapes' table throws ArrayIndexOutOfBoundsException.
        return rows[item];
    }
}
