package com.daltevex.layout;

/**
 * A status bar field: the fields share the bar's width equally, each within its insets.
 */
public class StatusBarConstraint extends FillConstraint {

    /**
     * Weight 1 each, so fields with equal insets split the free width evenly.
     */
    public StatusBarConstraint() {
        super();
    }

    public StatusBarConstraint(int top, int left, int bottom, int right) {
        super(top, left, bottom, right);
    }
}
