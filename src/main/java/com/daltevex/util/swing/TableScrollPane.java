/*
 * Adds the shared rendering hints at the top of paint, so the pane's children, the table included,
 * draw with them.
 */
package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingPreferences;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Scrolls a table, painted with the program's rendering hints.
 */
public class TableScrollPane extends JScrollPane {
    private final RenderingPreferences hints;

    public TableScrollPane(JTable table, RenderingPreferences hints) {
        super(table);
        this.hints = hints;
    }

    /**
     * Reads the hints on every paint, so later changes show at the next repaint.
     */
    public void paint(Graphics g) {
        ((Graphics2D) g).addRenderingHints(hints.getRenderingHints());
        super.paint(g);
    }
}
