package com.daltevex.layout;

/**
 * Stacks its children top to bottom in the order they were added, as a vertical {@link LineLayout}.
 */
public class ColumnLayout extends LineLayout {

    /**
     * True makes the line vertical: children stack down from the top inset.
     */
    public ColumnLayout() {
        super(true);
    }
}
