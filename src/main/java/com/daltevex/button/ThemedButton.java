/*
 * Builds a JButton from an action and merges the given rendering hints into the graphics before
 * each paint. The hints are fetched afresh on every repaint.
 */
package com.daltevex.button;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button of an action, painted with the program's rendering hints.
 */
public class ThemedButton extends JButton {
    private final RenderingPreferences renderHints;

    public ThemedButton(Action action, RenderingPreferences renderHints) {
        super(action);
        this.renderHints = renderHints;
    }

    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).addRenderingHints(renderHints.getRenderingHints());
        // The hints are added first so that the super call draws the button's text and icon with
        // them.
        super.paintComponent(g);
    }
}
