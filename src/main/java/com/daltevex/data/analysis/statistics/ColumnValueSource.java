package com.daltevex.data.analysis.statistics;

import com.daltevex.data.column.DataColumn;

/**
 * The numbers of one column, for the column statistics; rows without a value are left out.
 */
public class ColumnValueSource {

    private final DataColumn column;

    public ColumnValueSource(DataColumn column) {
        this.column = column;
    }

    public int getCount() {
        return column.getRowCount();
    }

    public boolean hasValue(int row) {
        return column.hasValue(row);
    }

    public double getValue(int row) {
        // Call only where hasValue holds; a value that is not a Number throws ClassCastException.
        return ((Number) column.getValue(row)).doubleValue();
    }
}
