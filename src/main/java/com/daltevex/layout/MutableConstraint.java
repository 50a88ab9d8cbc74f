package com.daltevex.layout;

/**
 * A constraint that can be switched to the values of another after the child is added; the
 * change shows at the container's next layout.
 */
public class MutableConstraint extends LayoutConstraint {

    /**
     * Copies the values, so later changes to the given constraint don't reach this one.
     */
    public MutableConstraint(LayoutConstraint constraint) {
        super(constraint.length, constraint.weight, constraint.top, constraint.left, constraint.bottom, constraint.right);
    }

    /**
     * Nothing lays the container out here; the change shows at its next layout.
     */
    public void set(LayoutConstraint constraint) {
        length = constraint.length;
        weight = constraint.weight;
        top = constraint.top;
        left = constraint.left;
        bottom = constraint.bottom;
        right = constraint.right;
    }
}
