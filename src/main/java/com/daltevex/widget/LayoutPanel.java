package com.daltevex.widget;

import com.daltevex.panel.BasicPanel;

import java.awt.LayoutManager;

/**
 * A see-through panel laid out by the given layout.
 */
public class LayoutPanel extends BasicPanel {

    public LayoutPanel(LayoutManager layout) {
        // Adds nothing to BasicPanel but this constructor taking a layout.
        super(layout);
    }
}
