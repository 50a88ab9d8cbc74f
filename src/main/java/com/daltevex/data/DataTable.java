package com.daltevex.data;

import com.daltevex.data.column.Column;

/**
 * A table of rows and named columns; a cell may hold no value.
 */
public interface DataTable {

    public int getRowCount();

    public Object getValueAt(int row, int column);

    /**
     * Gives the position of the column with the given identifier (its name), or -1.
     */
    public int getColumnIndex(Object identifier);

    public Column getColumn(int column);
}
