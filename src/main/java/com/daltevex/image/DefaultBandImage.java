package com.daltevex.image;

import com.daltevex.color.ColorGradient;
import com.daltevex.color.ColorModel;

import java.awt.Component;

/**
 * A band image over a colour gradient, with the background at index 0.
 */
public class DefaultBandImage extends PaletteImage implements BandImage {
    /**
     * Kept so it can be read back; the palette copied its colours once, in the constructor.
     */
    private final ColorGradient gradient;

    /**
     * @param owner the view that shows the image
     */
    public DefaultBandImage(Component owner, ColorGradient gradient, int width, int height, ColorModel background) {
        super(owner, gradient, width, height, background);
        this.gradient = gradient;
    }

    public ColorGradient getGradient() {
        return gradient;
    }

    public void setLine(int x1, int x2, int y, int value) {
        // x2 is inclusive: setLine(2, 4, y, v) sets three cells. Nothing shows before update().
        for (int x = x1; x <= x2; x++) {
            setValue(x, y, value);
        }
    }
}
