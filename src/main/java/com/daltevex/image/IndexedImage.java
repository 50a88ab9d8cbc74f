package com.daltevex.image;

import com.daltevex.color.ColorScale;

import java.awt.Image;

/**
 * An image painted cell by cell with indexes into a colour scale.
 */
public interface IndexedImage {

    int getWidth();

    int getHeight();

    ColorScale getColorScale();

    /**
     * Sets a cell to a colour index of the scale (0 is the background) or to an RGB colour.
     */
    void setValue(int x, int y, int value);

    /**
     * Brings the values set so far into the image.
     */
    void update();

    Image getImage();
}
