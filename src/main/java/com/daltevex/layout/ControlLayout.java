package com.daltevex.layout;

/**
 * Lays a row of controls out left to right, as {@link LineLayout} does.
 */
public class ControlLayout extends LineLayout {

    /**
     * False lays the line out horizontally, sizing the widths by constraint.
     */
    public ControlLayout() {
        super(false);
    }
}
