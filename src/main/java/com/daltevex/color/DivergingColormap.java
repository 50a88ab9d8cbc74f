package com.daltevex.color;

import java.awt.Color;

/**
 * Diverging: blue for low values, white in the middle, red for high values.
 */
public class DivergingColormap extends DefaultColormap {

    public DivergingColormap() {
        // White sits at position 127.5, between colours 127 and 128, so no colour is exactly the
        // middle anchor.
        super("Diverging", new Color[]{new Color(33, 102, 172), new Color(247, 247, 247), new Color(178, 24, 43)});
    }
}
