package com.daltevex.panel;

import java.awt.LayoutManager;

/**
 * A see-through panel with the given layout, over which the theme's background shows.
 */
public class ThemedPanel extends BasicPanel {

    /**
     * Differs from BasicPanel only by the layout; it stays not opaque.
     */
    public ThemedPanel(LayoutManager layout) {
        super(layout);
    }
}
