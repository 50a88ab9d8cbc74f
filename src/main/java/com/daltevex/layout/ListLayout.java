/*
 * Places one list view and up to two scroll bars inside a container. addLayoutComponent sorts
 * children by constraint: scroll bars join an ordered list, and any other child becomes the single
 * view. layoutContainer and preferredLayoutSize both get the first two bars through getScrollBar,
 * so a hidden or missing bar counts as zero thickness and bars past the second are never placed.
 */
package com.daltevex.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays a list view out with its scroll bars: the first child added with a
 * {@link ScrollBarConstraint} runs along the bottom, the second down the right side, each at its
 * preferred thickness; the list view fills the rest within its insets. A hidden scroll bar takes
 * no room.
 */
public class ListLayout implements LayoutManager2 {
    /**
     * Order of addition decides the role: index 0 is the horizontal bar and index 1 the vertical
     * one.
     */
    private final List scrollBars = new ArrayList();
    private Component view;
    private LayoutConstraint viewConstraint;

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof ScrollBarConstraint) {
            scrollBars.add(comp);
        } else {
            view = comp;
            // A later non-scroll-bar child replaces the view. A null or other constraint becomes a
            // FillConstraint, so viewConstraint is set whenever view is.
            viewConstraint = constraint instanceof LayoutConstraint ? (LayoutConstraint) constraint : new FillConstraint();
        }
    }

    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, null);
    }

    public void removeLayoutComponent(Component comp) {
        scrollBars.remove(comp);
        if (comp == view) {
            view = null;
        }
    }

    /**
     * Null when the bar was never added or is hidden, which lets callers treat it as taking no
     * room.
     */
    private Component getScrollBar(int index) {
        if (index < scrollBars.size()) {
            Component bar = (Component) scrollBars.get(index);
            if (bar.isVisible()) {
                return bar;
            }
        }
        return null;
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int height = parent.getHeight() - in.top - in.bottom;
        Component horizontal = getScrollBar(0);
        Component vertical = getScrollBar(1);
        int barHeight = horizontal != null ? horizontal.getPreferredSize().height : 0;
        int barWidth = vertical != null ? vertical.getPreferredSize().width : 0;
        // Each bar stops short of the other's thickness, leaving the bottom-right corner empty.
        // For example, a 200x100 parent with no insets and 16-pixel bars puts the horizontal bar
        // at (0,84,184,16) and the vertical one at (184,0,16,84).
        if (horizontal != null) {
            horizontal.setBounds(in.left, in.top + height - barHeight, width - barWidth, barHeight);
        }
        if (vertical != null) {
            vertical.setBounds(in.left + width - barWidth, in.top, barWidth, height - barHeight);
        }
        if (view != null) {
            LayoutConstraint c = viewConstraint;
            // With zero margins the view then gets 184x84. Math.max keeps its size from going
            // negative when the parent is smaller than the bars plus the margins.
            view.setBounds(in.left + c.left, in.top + c.top,
                    Math.max(width - barWidth - c.left - c.right, 0), Math.max(height - barHeight - c.top - c.bottom, 0));
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets in = parent.getInsets();
        Dimension d = new Dimension(in.left + in.right, in.top + in.bottom);
        if (view != null) {
            Dimension v = view.getPreferredSize();
            d.width += v.width + viewConstraint.left + viewConstraint.right;
            d.height += v.height + viewConstraint.top + viewConstraint.bottom;
        }
        Component horizontal = getScrollBar(0);
        Component vertical = getScrollBar(1);
        if (horizontal != null) {
            d.height += horizontal.getPreferredSize().height;
        }
        if (vertical != null) {
            d.width += vertical.getPreferredSize().width;
        }
        return d;
    }

    /**
     * The list scrolls, so it can shrink to nothing.
     */
    public Dimension minimumLayoutSize(Container parent) {
        Insets in = parent.getInsets();
        return new Dimension(in.left + in.right, in.top + in.bottom);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Nothing is cached, since every layout reads preferred sizes afresh.
     */
    public void invalidateLayout(Container target) {
    }
}
