package com.daltevex.layout;

/**
 * A control of a {@link ControlLayout} at its preferred width, within the given insets.
 */
public class ControlConstraints extends PreferredConstraint {

    /**
     * Insets around the control; its width comes from its preferred size.
     */
    public ControlConstraints(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
