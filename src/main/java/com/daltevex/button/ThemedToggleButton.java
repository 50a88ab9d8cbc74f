package com.daltevex.button;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JToggleButton;

/**
 * A toggle button of an action, painted with the program's rendering hints, as the spring view's
 * theme swatches are.
 */
public class ThemedToggleButton extends JToggleButton {
    private final RenderingPreferences renderHints;

    public ThemedToggleButton(Action action, RenderingPreferences renderHints) {
        super(action);
        this.renderHints = renderHints;
    }

    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).addRenderingHints(renderHints.getRenderingHints());
        // The hints are added before the superclass paints, so text, icon and selected state draw
        // with them.
        super.paintComponent(g);
    }
}
