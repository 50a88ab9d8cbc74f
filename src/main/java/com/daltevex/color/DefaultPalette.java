package com.daltevex.color;

/**
 * A palette over a fixed array of colour models; slots may be null. Without an array it is empty.
 */
public class DefaultPalette implements Palette {

    private final ColorModel[] colorModels;

    public DefaultPalette() {
        // An empty array, so size() is 0 and any get throws.
        this(new ColorModel[0]);
    }

    public DefaultPalette(ColorModel[] colorModels) {
        // The array is kept as given, so changes the caller makes to it show here.
        this.colorModels = colorModels;
    }

    public ColorModel get(int index) {
        return colorModels[index];
    }

    public int size() {
        return colorModels.length;
    }
}
