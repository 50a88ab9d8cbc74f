package com.daltevex.data.column;

/**
 * A named, typed column of a table, read by row; a row may hold no value.
 */
public interface DataColumn {

    public Object getName();

    public Class getType();

    public int getRowCount();

    /**
     * Test this before getValue; a row without a value may read as null.
     */
    public boolean hasValue(int row);

    public Object getValue(int row);
}
