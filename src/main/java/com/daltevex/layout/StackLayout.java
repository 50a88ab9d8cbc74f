package com.daltevex.layout;

/**
 * Stacks its children top to bottom, as a vertical {@link LineLayout}.
 */
public class StackLayout extends LineLayout {

    /**
     * True stacks the children: heights come from the constraints, widths fill.
     */
    public StackLayout() {
        super(true);
    }
}
