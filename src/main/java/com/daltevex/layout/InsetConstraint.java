package com.daltevex.layout;

/**
 * A child at its preferred length with insets around it, as {@link ColumnLayout} stacks it.
 */
public class InsetConstraint extends PreferredConstraint {

    /**
     * The insets add to the child's preferred length along the line.
     */
    public InsetConstraint(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
