package com.daltevex.util.list;

/**
 * An ordered list of values held in one cell.
 */
public interface ValueList {

    /**
     * Indexes run from 0 to size() - 1, as VectorFormat reads them.
     */
    public Object get(int index);

    public int size();
}
