package com.daltevex.panel;

import com.daltevex.style.sheet.StyleSheet;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A panel whose background comes from a style sheet: the "backgroundColor" set for its class and
 * style id. Without one it paints no background, like a {@link BasicPanel}.
 */
public class StyledPanel extends BasicPanel {
    private final String id;
    private final StyleSheet styleSheet;

    public StyledPanel(String id, StyleSheet styleSheet) {
        this.id = id;
        this.styleSheet = styleSheet;
    }

    /**
     * The colour is read on every paint, so a change to the sheet shows at the next repaint.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // getClass is the runtime class, so each subclass is looked up under its own name.
        Color background = styleSheet.getColor(getClass(), id, "backgroundColor");
        // With no colour set nothing is filled and the panel stays see-through.
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
    }
}
