package com.daltevex.data.value.multi;

/**
 * A cell value that holds several items.
 */
public interface MultipleValue {

    /**
     * Items are read by position, from zero up to size less one.
     */
    public Object get(int index);

    public int size();
}
