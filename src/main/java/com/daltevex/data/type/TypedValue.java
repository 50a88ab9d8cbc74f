package com.daltevex.data.type;

/**
 * A cell value that wraps a plain value, which may be null.
 */
public interface TypedValue {

    /**
     * The wrapped value, or null when the cell holds none.
     */
    public Object getValue();
}
