package com.daltevex.layout;

/**
 * Marks a scroll bar of a {@link ListLayout}; it keeps its preferred thickness.
 */
public class ScrollBarConstraint extends FixedConstraint {
}
