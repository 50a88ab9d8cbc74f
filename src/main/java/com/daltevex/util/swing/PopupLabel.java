package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A small opaque label that floats over other components, as the value labels beside a slider do
 * on the popup layer; it paints with the program's rendering hints.
 */
public class PopupLabel extends JLabel {

    private final RenderingPreferences renderHints;

    public PopupLabel(String text, RenderingPreferences renderHints) {
        super(text);
        this.renderHints = renderHints;
        // Opaque, so the label covers whatever lies under it on the popup layer.
        setOpaque(true);
        setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 3));
    }

    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).addRenderingHints(renderHints.getRenderingHints());
        super.paintComponent(g);
    }
}
