package com.daltevex.color;

import java.awt.Color;

/**
 * A colour as the views and settings hold it: a model that gives its current colour.
 */
public interface ColorModel {

    public Color getColor();

    /**
     * The colour that marks the item under the mouse.
     */
    public ColorModel getHighlight();
}
