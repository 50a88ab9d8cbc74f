package com.daltevex.button.toggle;

import com.daltevex.button.StyledButton;
import com.daltevex.style.sheet.StyleSheet;

import java.awt.Graphics;

/**
 * A small button that shows the state of its toggle model: a triangle pointing down in the first
 * state, where the group it heads is open, and to the right in the others.
 */
public class ToggleButton extends StyledButton {

    private final ToggleModel model;

    public ToggleButton(String id, ToggleModel model, StyleSheet styleSheet) {
        super(id, styleSheet);
        this.model = model;
        // From here on the button repaints itself on every state change.
        model.addToggleListener(new ToggleRepaintListener(this));
    }

    protected void paintComponent(Graphics g) {
        // Style background and text paint first; the triangle goes on top.
        super.paintComponent(g);
        // For example, a 20 by 16 button gives size 8 at x 6, y 4.
        final int size = Math.min(getWidth(), getHeight()) / 2;
        final int x = (getWidth() - size) / 2;
        final int y = (getHeight() - size) / 2;
        g.setColor(getForeground());
        if (model.getState() == 0) {
            // State 0 points down, with its apex at the bottom centre; every other state points
            // right.
            g.fillPolygon(new int[]{x, x + size, x + size / 2}, new int[]{y, y, y + size}, 3);
        } else {
            g.fillPolygon(new int[]{x, x + size, x}, new int[]{y, y + size / 2, y + size}, 3);
        }
    }
}
