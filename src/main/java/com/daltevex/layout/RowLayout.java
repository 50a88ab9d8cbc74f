package com.daltevex.layout;

/**
 * Lays a row of children out left to right, as {@link LineLayout} does.
 */
public class RowLayout extends LineLayout {

    /**
     * False lays the row out left to right, sizing the widths by constraint.
     */
    public RowLayout() {
        super(false);
    }
}
