package com.daltevex.util.graphics;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints a bevelled border in shades of a colour: a light edge at the top and left, and a
 * two-pixel shadow at the bottom and right, swapped when the border is sunk.
 */
public final class BorderPainter {

    private BorderPainter() {
    }

    public static void paintBorder(int x, int y, int width, int height, boolean raised, Graphics g, Color color) {
        Color light = color.brighter();
        Color dark = color.darker();
        // Last pixel inside the area; for example, x 10 and width 5 give x2 14.
        int x2 = x + width - 1;
        int y2 = y + height - 1;
        // When raised the outer top-left edge is light; when sunk it takes the darkest shade.
        g.setColor(raised ? light : dark.darker());
        g.drawLine(x, y, x2, y);
        g.drawLine(x, y, x, y2);
        g.setColor(raised ? dark : light);
        // The inner line sits one pixel in and, with the outer line, makes the two-pixel shadow.
        g.drawLine(x + 1, y2 - 1, x2 - 1, y2 - 1);
        g.drawLine(x2 - 1, y + 1, x2 - 1, y2 - 1);
        g.setColor(raised ? dark.darker() : light);
        g.drawLine(x, y2, x2, y2);
        g.drawLine(x2, y, x2, y2);
    }
}
