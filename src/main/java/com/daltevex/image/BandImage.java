package com.daltevex.image;

import com.daltevex.color.ColorGradient;

import java.awt.Image;

/**
 * An image of horizontal bands, each line painted with an index into a colour gradient.
 */
public interface BandImage {

    /**
     * A line's x runs from 0 to this width less one.
     */
    int getWidth();

    ColorGradient getGradient();

    /**
     * Paints line y from x1 to x2 with a colour index of the gradient (0 is the background) or an
     * RGB colour.
     */
    void setLine(int x1, int x2, int y, int value);

    /**
     * Brings the lines set so far into the image.
     */
    void update();

    /**
     * Shows the lines only as they stood at the last update().
     */
    Image getImage();
}
