package com.daltevex.image;

import com.daltevex.color.ColorModel;
import com.daltevex.color.ColorGradient;

import java.awt.Component;

/**
 * An indexed image over a colour gradient, with the background at index 0.
 */
public class IndexedImageBuffer extends PaletteImage implements IndexedImage {
    /**
     * The palette is built from this gradient once, so later changes to the gradient don't
     * recolour the image.
     */
    private final ColorGradient scale;

    /**
     * @param owner the view that shows the image
     */
    public IndexedImageBuffer(Component owner, ColorGradient scale, int width, int height, ColorModel background) {
        super(owner, scale, width, height, background);
        this.scale = scale;
    }

    public ColorGradient getColorScale() {
        return scale;
    }
}
