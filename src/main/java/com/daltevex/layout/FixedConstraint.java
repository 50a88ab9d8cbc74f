package com.daltevex.layout;

/**
 * The child keeps a fixed length along the axis: the given one, or its preferred length.
 */
public class FixedConstraint extends LayoutConstraint {

    public FixedConstraint() {
        this(PREFERRED, 0, 0, 0, 0);
    }

    /**
     * The given length is used as it is, or PREFERRED for the preferred length; with weight 0 the
     * child never shares free space.
     */
    public FixedConstraint(int length, int top, int left, int bottom, int right) {
        super(length, 0, top, left, bottom, right);
    }
}
