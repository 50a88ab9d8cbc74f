package com.daltevex.color;

import java.awt.Color;

/**
 * A colormap of 256 colours that runs evenly through a list of anchor colours, from the first
 * (low values) to the last (high values), under a name that the map view's menu shows. The default
 * one runs from dark to light blue.
 */
public class DefaultColormap implements Colormap {

    /**
     * Every colormap built through this constructor has exactly this many colours.
     */
    private static final int COLOR_COUNT = 256;

    private final String name;
    private final Color[] colors;

    public DefaultColormap() {
        this("Default", new Color[]{new Color(0, 37, 74), new Color(0, 122, 183), new Color(166, 216, 255)});
    }

    protected DefaultColormap(String name, Color[] anchors) {
        this.name = name;
        // Blended once here; getColor only reads the array.
        colors = blend(anchors, COLOR_COUNT);
    }

    /**
     * count colours that run evenly through the anchors, the first anchor at 0 and the last at
     * count - 1.
     */
    static Color[] blend(Color[] anchors, int count) {
        final Color[] colors = new Color[count];
        for (int i = 0; i < count; i++) {
            // position of colour i along the anchors, for example 1.5 is halfway from anchor 1 to 2
            final double position = (double) i * (anchors.length - 1) / (count - 1);
            // The clamp keeps the last colour, at position anchors.length - 1, from reading past
            // the array: it mixes the last two anchors with t = 1. Needs at least two anchors.
            final int low = Math.min((int) position, anchors.length - 2);
            final double t = position - low;
            colors[i] = new Color(mix(anchors[low].getRed(), anchors[low + 1].getRed(), t),
                    mix(anchors[low].getGreen(), anchors[low + 1].getGreen(), t),
                    mix(anchors[low].getBlue(), anchors[low + 1].getBlue(), t));
        }
        return colors;
    }

    private static int mix(int from, int to, double t) {
        // Rounds to the nearest level, for example halfway from 0 to 255 gives 128.
        return (int) Math.round(from + (to - from) * t);
    }

    public Color getColor(int index) {
        return colors[index];
    }

    public int getColorCount() {
        return colors.length;
    }

    public String toString() {
        return name;
    }
}
