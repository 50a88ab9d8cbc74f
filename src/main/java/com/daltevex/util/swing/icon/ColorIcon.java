/*
 * Paints a fixed-size swatch of one colour, outlined in a darker shade of it.
 */
package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A rectangle filled with a colour, with a darker outline.
 */
public class ColorIcon implements Icon {
    private final Color color;
    private final int width;
    private final int height;

    public ColorIcon(Color color, int width, int height) {
        this.color = color;
        this.width = width;
        this.height = height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
        g.setColor(color.darker());
        // drawRect covers width + 1 pixels, so subtracting 1 keeps the outline inside the fill. A
        // 16-wide icon's outline runs from x to x + 15.
        g.drawRect(x, y, width - 1, height - 1);
    }

    public int getIconWidth() {
        return width;
    }

    public int getIconHeight() {
        return height;
    }
}
