/*
 * Builds a JButton from an action and adds the configured rendering hints to its graphics at every
 * paint.
 */
package com.daltevex.button;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button made from an action that paints with the program's rendering hints.
 */
public class ActionButton extends JButton {

    private final RenderingPreferences renderingPreferences;

    public ActionButton(Action action, RenderingPreferences renderingPreferences) {
        super(action);
        this.renderingPreferences = renderingPreferences;
    }

    @Override
    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).addRenderingHints(renderingPreferences.getRenderingHints());
        // The hints are added before the super call so that Swing draws the text and icon with
        // them. Graphics2D.addRenderingHints merges them into the hints already set.
        super.paintComponent(g);
    }
}
