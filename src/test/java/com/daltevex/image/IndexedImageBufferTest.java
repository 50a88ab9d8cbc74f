/*
 * Checks that an indexed image buffer paints small values as steps of a colour gradient, unset
 * pixels in the colour model's colour, and other values as packed RGB.
 */
package com.daltevex.image;

import com.daltevex.color.LinearColorGradient;
import com.daltevex.color.RGBColorModel;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class IndexedImageBufferTest {

    @Test
    public void paintsGradientStepsOverTheBackgroundAndOtherValuesAsRgb() {
        final IndexedImageBuffer buffer = new IndexedImageBuffer(null, new LinearColorGradient(Color.black, Color.white, 3), 4, 1,
                new RGBColorModel(0, 0, 255));
        buffer.setValue(1, 0, 1);
        buffer.setValue(2, 0, 2);
        // A value beyond the gradient's steps is read as a packed colour.
        buffer.setValue(3, 0, Color.red.getRGB());
        // The values are painted into the image by update.
        buffer.update();

        final BufferedImage image = (BufferedImage) buffer.getImage();
        assertEquals(Color.blue.getRGB(), image.getRGB(0, 0));
        // Step 1 of a three-step black-to-white gradient lies halfway, at 128 per channel.
        assertEquals(new Color(128, 128, 128).getRGB(), image.getRGB(1, 0));
        assertEquals(Color.white.getRGB(), image.getRGB(2, 0));
        assertEquals(Color.red.getRGB(), image.getRGB(3, 0));
    }
}
