package com.daltevex.data.column;

/**
 * One column of a table, read by row; a row may hold no value.
 */
public interface Column extends DataColumn {

    public int getRowCount();

    public boolean hasValue(int row);

    public Object getValue(int row);
}
