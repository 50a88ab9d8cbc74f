/*
 * Wraps one fixed Color and derives new models from it: a brighter highlight and lighter shades,
 * each keeping this colour's alpha.
 */
package com.daltevex.color;

import java.awt.Color;
import java.io.Serializable;

/**
 * A fixed colour given by its red, green, blue and optional alpha parts (0 to 255).
 */
public class RGBColorModel implements ColorModel, Serializable {

    private static final long serialVersionUID = 1L;

    private final Color color;

    public RGBColorModel(Color color) {
        this.color = color;
    }

    public RGBColorModel(int red, int green, int blue) {
        this(new Color(red, green, blue));
    }

    public RGBColorModel(int red, int green, int blue, int alpha) {
        this(new Color(red, green, blue, alpha));
    }

    public Color getColor() {
        return color;
    }

    /**
     * A brighter colour with the same alpha.
     */
    public ColorModel getHighlight() {
        final Color brighter = color.brighter();
        return new RGBColorModel(brighter.getRed(), brighter.getGreen(), brighter.getBlue(), color.getAlpha());
    }

    public ColorModel derive(int percent) {
        // Keeps the alpha, so a translucent colour stays as translucent when lightened.
        return new RGBColorModel(lighter(color.getRed(), percent), lighter(color.getGreen(), percent),
                lighter(color.getBlue(), percent), color.getAlpha());
    }

    /**
     * Moves a part the percent of the way to 255 with integer division, as part 100 at 50 percent
     * gives 100 + 155 * 50 / 100 = 177; 0 percent keeps the part and 100 gives 255.
     */
    private static int lighter(int part, int percent) {
        return part + (255 - part) * percent / 100;
    }

    public String toString() {
        return getClass().getName() + "[" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "," + color.getAlpha() + "]";
    }
}
