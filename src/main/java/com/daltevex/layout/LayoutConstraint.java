package com.daltevex.layout;

import java.awt.Component;
import java.awt.Dimension;

/**
 * How a {@link LineLayout} sizes one child along its axis: a fixed length, the child's preferred
 * length, or a weighted share of the space left over, each with insets around the child. Across
 * the axis the child fills the container less its insets.
 */
public class LayoutConstraint {
    /** Length that stands for the child's preferred length. */
    static final int PREFERRED = -1;

    /**
     * PREFERRED asks the child again at each layout; any other value is used as it is.
     */
    int length;
    /**
     * Above 0 the child shares the free space and length is ignored.
     */
    int weight;
    int top;
    int left;
    int bottom;
    int right;

    LayoutConstraint(int length, int weight, int top, int left, int bottom, int right) {
        this.length = length;
        this.weight = weight;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /**
     * The child's length along the axis when it takes no weighted share.
     */
    int getLength(Component c, boolean vertical) {
        // LineLayout calls this only for unweighted children.
        if (length != PREFERRED) {
            return length;
        }
        Dimension d = c.getPreferredSize();
        return vertical ? d.height : d.width;
    }
}
