package com.daltevex.image;

import com.daltevex.color.ColorGradient;
import com.daltevex.color.ColorModel;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

/**
 * An image painted by colour index: index 0 is the background colour and the indexes after it the
 * colours of a gradient. A value outside the palette is taken as an RGB colour as it is. Values are
 * set first and reach the image at {@link #update()}, which then asks the owner to repaint.
 */
abstract class PaletteImage {
    private final Component owner;
    private final int[] palette;
    private final int[] values;
    private final BufferedImage image;

    /**
     * The gradient's first colour gives way to the background.
     */
    PaletteImage(Component owner, ColorGradient gradient, int width, int height, ColorModel background) {
        this.owner = owner;
        // The palette is as long as the gradient, so the background replaces the gradient's first
        // colour without shifting the others.
        palette = new int[gradient.getSize()];
        palette[0] = background.getColor().getRGB();
        for (int i = 1; i < palette.length; i++) {
            palette[i] = gradient.getRGB(i);
        }
        // Row-major, one per pixel; every value starts at 0, so the first image is all background.
        values = new int[width * height];
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Paints that background at once and asks the owner to repaint.
        update();
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public Image getImage() {
        return image;
    }

    public void setValue(int x, int y, int value) {
        values[y * image.getWidth() + x] = value;
    }

    public void update() {
        // Writes straight into the raster's backing array, which TYPE_INT_RGB holds as one int per
        // pixel.
        int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
        for (int i = 0; i < values.length; i++) {
            int value = values[i];
            // Negative values and values past the palette pass through as RGB; TYPE_INT_RGB
            // ignores the top byte.
            pixels[i] = value >= 0 && value < palette.length ? palette[value] : value;
        }
        // Without an owner the image is updated but nothing is repainted.
        if (owner != null) {
            owner.repaint();
        }
    }
}
