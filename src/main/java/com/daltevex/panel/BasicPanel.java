package com.daltevex.panel;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel that paints no background of its own, so the look and feel's background behind it
 * shows through.
 */
public class BasicPanel extends JPanel {

    public BasicPanel() {
        // Not opaque, so Swing paints the components behind this one first.
        setOpaque(false);
    }

    public BasicPanel(LayoutManager layout) {
        super(layout);
        setOpaque(false);
    }
}
