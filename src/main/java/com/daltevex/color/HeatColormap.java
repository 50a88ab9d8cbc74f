package com.daltevex.color;

import java.awt.Color;

/**
 * Heat: black through red and yellow to white.
 */
public class HeatColormap extends DefaultColormap {

    public HeatColormap() {
        // Four anchors, a third of the scale each: red at colour 85, yellow at 170.
        super("Heat", new Color[]{Color.black, Color.red, Color.yellow, Color.white});
    }
}
