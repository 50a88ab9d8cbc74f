package com.daltevex.color;

import java.awt.Color;

/**
 * The rainbow from blue through cyan, green and yellow to red.
 */
public class RainbowColormap extends DefaultColormap {

    public RainbowColormap() {
        // Array order is scale order: blue at the low end, red at the high end.
        super("Rainbow", new Color[]{Color.blue, Color.cyan, Color.green, Color.yellow, Color.red});
    }
}
