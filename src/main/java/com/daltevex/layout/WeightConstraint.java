package com.daltevex.layout;

/**
 * Gives the child a share of the space left after the fixed and preferred children, in proportion
 * to its weight (1 unless given).
 */
public class WeightConstraint extends LayoutConstraint {

    public WeightConstraint() {
        this(1);
    }

    public WeightConstraint(int weight) {
        this(weight, 0, 0, 0, 0);
    }

    public WeightConstraint(int top, int left, int bottom, int right) {
        this(1, top, left, bottom, right);
    }

    public WeightConstraint(int weight, int top, int left, int bottom, int right) {
        // A weight of 0 or less makes this a preferred-length child. Example: weights 1 and 3
        // split 80 free pixels 20 and 60.
        super(PREFERRED, weight, top, left, bottom, right);
    }
}
