package com.daltevex.layout;

/**
 * The child fills the space left by the other children (weight 1), less its insets.
 */
public class FillConstraint extends WeightConstraint {

    /**
     * Weight 1 and no insets: as the only weighted child it takes all the free space.
     */
    public FillConstraint() {
        super();
    }

    public FillConstraint(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
