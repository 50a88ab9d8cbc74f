/*
 * An axis title button that adds the program's rendering hints at every paint and brightens its
 * style background while highlighted.
 */
package com.daltevex.button;

import com.daltevex.style.sheet.StyleSheet;
import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * An axis title button painted with the program's rendering hints, whose background turns
 * brighter while it is highlighted.
 */
public class RenderedAxisButton extends AxisButton {
    private final RenderingPreferences renderHints;
    private boolean highlighted = false;

    public RenderedAxisButton(ButtonModel model, String id, String title, StyleSheet styleSheet, boolean titleTip,
                              RenderingPreferences renderHints) {
        super(model, id, title, styleSheet, titleTip);
        this.renderHints = renderHints;
    }

    public void setHighlighted(boolean highlighted) {
        // A repaint is made only when the flag actually flips, so setting the same value again
        // costs nothing.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            repaint();
        }
    }

    /**
     * StyledButton reads this at every paint, so a change of highlight shows at the next repaint.
     */
    protected Color getStyleBackground() {
        final Color background = super.getStyleBackground();
        // A null style colour stays null, so the button still paints no background. Highlighting
        // only brightens a colour that the style sheet gives.
        return highlighted && background != null ? background.brighter() : background;
    }

    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).addRenderingHints(renderHints.getRenderingHints());
        // The hints are merged before StyledButton fills the background and Swing draws the text,
        // so both are painted with them.
        super.paintComponent(g);
    }
}
