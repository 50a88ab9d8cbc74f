package com.daltevex.button;

import com.daltevex.style.sheet.StyleSheet;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

/**
 * A button whose background comes from a style sheet: the "backgroundColor" set for its class and
 * style id. Without one it paints no background.
 */
public class StyledButton extends JButton {
    private final String id;
    private final StyleSheet styleSheet;

    public StyledButton(String id, StyleSheet styleSheet) {
        this.id = id;
        this.styleSheet = styleSheet;
        // Turns off the look and feel's fill, so only the style colour, if any, shows behind the
        // content.
        setContentAreaFilled(false);
    }

    /**
     * The colour is read on every paint, so a change to the sheet shows at the next repaint.
     */
    protected Color getStyleBackground() {
        // Looked up by the runtime class, so each subclass reads its own style entry for the same
        // id.
        return styleSheet.getColor(getClass(), id, "backgroundColor");
    }

    protected void paintComponent(Graphics g) {
        final Color background = getStyleBackground();
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        // The superclass paints after the fill, so text and icon land on top.
        super.paintComponent(g);
    }
}
