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
     * A brighter shade of the colour.
     */
    public ColorModel getHighlight() {
        return new RGBColorModel(color.brighter());
    }

    public String toString() {
        return getClass().getName() + "[" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "," + color.getAlpha() + "]";
    }
}
