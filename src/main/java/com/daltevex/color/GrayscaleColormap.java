/*
 * Blends 256 greys from black at index 0 to white at index 255.
 */
package com.daltevex.color;

import java.awt.Color;

/**
 * Black to white.
 */
public class GrayscaleColormap extends DefaultColormap {

    public GrayscaleColormap() {
        super("Grayscale", new Color[]{Color.black, Color.white});
    }
}
