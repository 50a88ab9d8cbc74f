package com.daltevex.layout;

/**
 * The child takes its preferred length along the axis, without insets.
 */
public class PreferredSizeConstraint extends PreferredConstraint {

    /**
     * All insets are 0, so the child touches its neighbours.
     */
    public PreferredSizeConstraint() {
        super(0, 0, 0, 0);
    }
}
