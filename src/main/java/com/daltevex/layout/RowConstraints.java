package com.daltevex.layout;

/**
 * A child of a {@link RowLayout} at its preferred width, within the given insets.
 */
public class RowConstraints extends PreferredConstraint {

    /**
     * Insets around the child; its width follows its preferred size.
     */
    public RowConstraints(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
