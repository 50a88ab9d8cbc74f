/*
 * A data table held in memory for the tests: the names array and the row arrays are kept by
 * reference, and every column reports Object as its class. The row count is the length of rows and
 * the column count the length of names. A cell has a value only when it is not null.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.data.AbstractDataTable;

/**
 * A small table for tests: named columns over rows of objects, null meaning no value.
 */
public class TestTable extends AbstractDataTable {

    private final String[] names;
    /**
     * Each row needs at least as many cells as there are names, or hasValue and getValueAt throw
     * ArrayIndexOutOfBoundsException for the missing columns.
     */
    private final Object[][] rows;

    public TestTable(String[] names, Object[][] rows) {
        this.names = names;
        this.rows = rows;
    }

    public int getRowCount() {
        return rows.length;
    }

    public int getColumnCount() {
        return names.length;
    }

    public Object getColumnName(int column) {
        return names[column];
    }

    public Class getColumnClass(int column) {
        return Object.class;
    }

    public boolean hasValue(int row, int column) {
        return rows[row][column] != null;
    }

    public Object getValueAt(int row, int column) {
        return rows[row][column];
    }
}
