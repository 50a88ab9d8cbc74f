package com.daltevex.image;

import com.daltevex.color.ColorModel;
import com.daltevex.color.ColorScale;

import java.awt.Component;

/**
 * An indexed image over a colour scale, with the background at index 0.
 */
public class IndexedImageBuffer extends PaletteImage implements IndexedImage {
    private final ColorScale scale;

    /**
     * @param owner the view that shows the image
     */
    public IndexedImageBuffer(Component owner, ColorScale scale, int width, int height, ColorModel background) {
        super(palette(scale), width, height, background.getColor().getRGB());
        this.scale = scale;
    }

    private static int[] palette(ColorScale scale) {
        int[] palette = new int[scale.getSize()];
        for (int i = 0; i < palette.length; i++) {
            palette[i] = scale.getValue(i);
        }
        return palette;
    }

    public ColorScale getColorScale() {
        return scale;
    }
}
