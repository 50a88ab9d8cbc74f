package com.daltevex.color;

import java.awt.Color;

/**
 * A gradient of evenly blended steps from a start to an end colour.
 */
public class LinearColorGradient implements ColorGradient {

    private final int[] rgb;

    public LinearColorGradient(Color start, Color end, int steps) {
        // Colour 0 is exactly start and colour steps - 1 exactly end.
        final Color[] colors = DefaultColormap.blend(new Color[]{start, end}, steps);
        rgb = new int[steps];
        for (int i = 0; i < steps; i++) {
            // Stored packed, alpha included, so getRGB makes no Color per lookup.
            rgb[i] = colors[i].getRGB();
        }
    }

    public int getSize() {
        return rgb.length;
    }

    public int getRGB(int index) {
        return rgb[index];
    }
}
