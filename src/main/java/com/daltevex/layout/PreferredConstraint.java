package com.daltevex.layout;

/**
 * The child takes its preferred length along the axis, within the given insets.
 */
public class PreferredConstraint extends FixedConstraints {

    /**
     * Insets around the child; its length along the line is the preferred one.
     */
    public PreferredConstraint(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
