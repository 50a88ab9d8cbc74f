package com.daltevex.layout;

/**
 * The child keeps its preferred length along the axis, within the given insets.
 */
public class FixedConstraints extends FixedConstraint {

    public FixedConstraints() {
        super();
    }

    /**
     * Preferred length along the axis, with insets on all four sides.
     */
    public FixedConstraints(int top, int left, int bottom, int right) {
        super(PREFERRED, top, left, bottom, right);
    }
}
