package com.daltevex.data.table;

/**
 * A row of a table, as a selection holds it.
 */
public interface Row {

    public int getIndex();
}
