package com.daltevex.layout;

/**
 * A control of fixed length in a {@link ControlLayout}.
 */
public class SizedControlConstraints extends FixedConstraint {

    /**
     * length is the control's fixed width in the row, insets aside.
     */
    public SizedControlConstraints(int length, int top, int left, int bottom, int right) {
        super(length, top, left, bottom, right);
    }
}
