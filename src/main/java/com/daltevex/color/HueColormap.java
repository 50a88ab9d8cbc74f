package com.daltevex.color;

import java.awt.Color;

/**
 * Once round the hue circle, from red back to red.
 */
public class HueColormap extends DefaultColormap {

    public HueColormap() {
        // Red at both ends, so the first and last colours match; each of the six segments spans
        // 42.5 colours.
        super("Hue", new Color[]{Color.red, Color.yellow, Color.green, Color.cyan, Color.blue, Color.magenta, Color.red});
    }
}
