/*
 * Holds a cell value's items in a serializable fixed-size list over the given array.
 */
package com.daltevex.data.value.multi.impl;

import com.daltevex.data.value.multi.MultipleValue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DefaultMultipleValue implements MultipleValue, Serializable {

    private final List values;

    public DefaultMultipleValue(Object[] values) {
        // Arrays.asList wraps the array without copying, so later writes to it show through get.
        this.values = Arrays.asList(values);
    }

    public Object get(int index) {
        return values.get(index);
    }

    public int size() {
        return values.size();
    }
}
