package com.daltevex.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays its visible children out in one line, left to right (or top to bottom for the vertical
 * layouts), each sized along the line by its {@link LayoutConstraint}: fixed and preferred
 * children first, then the weighted ones share what is left. Across the line every child fills
 * the container less its insets. A child added without a constraint keeps its preferred length.
 */
public class LineLayout implements LayoutManager2 {
    private final boolean vertical;
    /**
     * Keyed by component; a child without an entry is laid out as a FixedConstraint at its
     * preferred length.
     */
    private final Map constraints = new HashMap();

    public LineLayout() {
        this(false);
    }

    protected LineLayout(boolean vertical) {
        this.vertical = vertical;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        // Any other constraint, null included, drops an earlier one, so the child falls back to
        // its preferred length.
        if (constraint instanceof LayoutConstraint) {
            constraints.put(comp, constraint);
        } else {
            constraints.remove(comp);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
        constraints.remove(comp);
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private LayoutConstraint getConstraint(Component comp) {
        LayoutConstraint c = (LayoutConstraint) constraints.get(comp);
        // A fresh default on each call; nothing is stored for unconstrained children.
        return c != null ? c : new FixedConstraint();
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int height = parent.getHeight() - in.top - in.bottom;
        // Space along the line; the first pass takes every inset and every unweighted length off
        // it.
        int free = vertical ? height : width;
        int weights = 0;
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            // Hidden children take no room, not even their insets.
            if (children[i].isVisible()) {
                LayoutConstraint c = getConstraint(children[i]);
                free -= vertical ? c.top + c.bottom : c.left + c.right;
                if (c.weight > 0) {
                    weights += c.weight;
                } else {
                    free -= c.getLength(children[i], vertical);
                }
            }
        }

        // Each weighted child takes its share of what is still free, so rounding leaves no gap.
        free = Math.max(free, 0);
        // Each child's leading inset is added before it is placed and its trailing inset after.
        int pos = vertical ? in.top : in.left;
        for (int i = 0; i < children.length; i++) {
            if (children[i].isVisible()) {
                LayoutConstraint c = getConstraint(children[i]);
                int length;
                if (c.weight > 0) {
                    // Weights still include this child's weight here, so they are never 0.
                    // Example: 100 free over weights 1 and 2 gives 33, then 67 of the remaining
                    // 67.
                    length = free * c.weight / weights;
                    free -= length;
                    weights -= c.weight;
                } else {
                    length = c.getLength(children[i], vertical);
                }
                if (vertical) {
                    pos += c.top;
                    // Across the line the child spans the width less its insets, never below 0.
                    children[i].setBounds(in.left + c.left, pos, Math.max(width - c.left - c.right, 0), length);
                    pos += length + c.bottom;
                } else {
                    pos += c.left;
                    children[i].setBounds(pos, in.top + c.top, length, Math.max(height - c.top - c.bottom, 0));
                    pos += length + c.right;
                }
            }
        }
    }

    /**
     * Sums the children along the line and takes the widest across it; weighted children count
     * with their preferred size only for the preferred size.
     */
    private Dimension size(Container parent, boolean preferred) {
        int along = 0;
        int across = 0;
        Component[] children = parent.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i].isVisible()) {
                LayoutConstraint c = getConstraint(children[i]);
                Dimension d = preferred ? children[i].getPreferredSize() : children[i].getMinimumSize();
                // For the minimum a weighted child counts 0 along the line; unweighted children
                // keep their set or preferred length either way.
                int length = c.weight > 0 ? (preferred ? (vertical ? d.height : d.width) : 0) : c.getLength(children[i], vertical);
                if (vertical) {
                    along += c.top + length + c.bottom;
                    // Across the line the widest child counts, using its minimum or preferred
                    // size, whichever is being asked for, plus its insets.
                    across = Math.max(across, c.left + d.width + c.right);
                } else {
                    along += c.left + length + c.right;
                    across = Math.max(across, c.top + d.height + c.bottom);
                }
            }
        }
        Insets in = parent.getInsets();
        return vertical ? new Dimension(across + in.left + in.right, along + in.top + in.bottom)
                : new Dimension(along + in.left + in.right, across + in.top + in.bottom);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    public Dimension maximumLayoutSize(Container target) {
        // No upper bound, so the container may grow as far as it is given.
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        // Centred on both axes for containers that ask.
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Nothing is cached between layouts, so there is nothing to drop.
     */
    public void invalidateLayout(Container target) {
    }
}
