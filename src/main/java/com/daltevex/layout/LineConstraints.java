package com.daltevex.layout;

/**
 * A child of a {@link LineLayout} at its preferred length, within the given insets.
 */
public class LineConstraints extends PreferredConstraint {

    /**
     * Insets around the child; its length along the line is its preferred one.
     */
    public LineConstraints(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
