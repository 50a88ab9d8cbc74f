package com.daltevex.application.info.scope.v3;

import com.daltevex.data.DataTable;
import com.daltevex.data.column.Column;

/**
 * A small table for tests: named columns over rows of objects, null meaning no value.
 */
public class TestTable implements DataTable {

    private final String[] names;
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

    public int getColumnIndex(Object identifier) {
        return java.util.Arrays.asList(names).indexOf(identifier);
    }

    public Column getColumn(final int column) {
        return new Column() {
            public int getRowCount() {
                return rows.length;
            }

            public boolean hasValue(int row) {
                return rows[row][column] != null;
            }

            public Object getValue(int row) {
                return rows[row][column];
            }
        };
    }
}
