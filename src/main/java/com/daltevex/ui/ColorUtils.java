package com.daltevex.ui;

import java.awt.Color;

/**
 * Shades of a colour by a given factor, as {@link Color#brighter()} and {@link Color#darker()}
 * do with their fixed factor of 0.7: darker multiplies each component by the factor, brighter
 * divides by it. The alpha stays.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static Color brighter(Color color, double factor) {
        // Dividing can pass 255, so each component is capped; for example, red 200 at factor 0.7
        // gives 285, kept at 255.
        return new Color(Math.min((int) (color.getRed() / factor), 255),
                Math.min((int) (color.getGreen() / factor), 255),
                Math.min((int) (color.getBlue() / factor), 255), color.getAlpha());
    }

    public static Color darker(Color color, double factor) {
        // For example, red 200 at factor 0.7 gives 140.
        return new Color((int) (color.getRed() * factor), (int) (color.getGreen() * factor),
                (int) (color.getBlue() * factor), color.getAlpha());
    }
}
