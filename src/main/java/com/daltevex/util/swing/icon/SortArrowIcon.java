package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The small triangle of a sorted table column: pointing up for an ascending sort, down for a
 * descending one, in the component's foreground colour.
 */
public class SortArrowIcon implements Icon {
    /**
     * The triangle fills an 8 by 8 square, with a 2-pixel margin above and below.
     */
    private static final int SIZE = 8;

    private final boolean ascending;

    public SortArrowIcon(boolean ascending) {
        this.ascending = ascending;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Without a component the arrow is drawn in gray.
        g.setColor(c != null ? c.getForeground() : Color.GRAY);
        int top = y + 2;
        int bottom = y + SIZE - 2;
        int[] xs = {x, x + SIZE / 2, x + SIZE};
        // Ascending puts the apex on the top row. With SIZE 8 the rows run from y+2 to y+6, the
        // base spans x to x+8, and the apex sits at x+4.
        int[] ys = ascending ? new int[]{bottom, top, bottom} : new int[]{top, bottom, top};
        g.fillPolygon(xs, ys, 3);
    }

    public int getIconWidth() {
        return SIZE;
    }

    public int getIconHeight() {
        return SIZE;
    }
}
