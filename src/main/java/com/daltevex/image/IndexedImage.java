package com.daltevex.image;

import com.daltevex.color.ColorGradient;

import java.awt.Image;

/**
 * An image painted cell by cell with indexes into a colour gradient.
 */
public interface IndexedImage {

    /**
     * Cells run from 0 to width less one and from 0 to height less one.
     */
    int getWidth();

    int getHeight();

    ColorGradient getColorScale();

    /**
     * Sets a cell to a colour index of the gradient (0 is the background) or to an RGB colour.
     */
    void setValue(int x, int y, int value);

    /**
     * Brings the values set so far into the image.
     */
    void update();

    /**
     * Shows the values only as they stood at the last update().
     */
    Image getImage();
}
