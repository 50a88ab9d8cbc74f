package com.daltevex.data.column;

import com.daltevex.data.DataTable;
import com.daltevex.data.column.numeric.NumericColumn;

/**
 * One column of a table, read through the table; numbers can be read as doubles.
 */
public class DataTableColumn implements NumericColumn {

    private final DataTable table;
    private final int column;

    public DataTableColumn(DataTable table, int column) {
        this.table = table;
        // The position is not checked; a wrong one fails only when a cell or the name is read.
        this.column = column;
    }

    public Object getName() {
        return table.getColumnName(column);
    }

    public Class getType() {
        return table.getColumnClass(column);
    }

    public int getRowCount() {
        return table.getRowCount();
    }

    public boolean hasValue(int row) {
        return table.hasValue(row, column);
    }

    public Object getValue(int row) {
        return table.getValueAt(row, column);
    }

    /**
     * NaN where the row holds no value.
     */
    public double getDouble(int row) {
        // A value that is not a Number throws ClassCastException.
        return hasValue(row) ? ((Number) getValue(row)).doubleValue() : Double.NaN;
    }
}
