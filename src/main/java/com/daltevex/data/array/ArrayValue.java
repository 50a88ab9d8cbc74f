package com.daltevex.data.array;

import java.io.Serializable;

/**
 * A cell value made of several items kept in an array.
 */
public class ArrayValue implements Serializable {

    private final Object[] items;

    public ArrayValue(Object[] items) {
        // The array is kept as given, so later changes to it show here.
        this.items = items;
    }

    public Object get(int index) {
        return items[index];
    }

    public int size() {
        return items.length;
    }
}
