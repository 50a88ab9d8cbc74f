package com.daltevex.color;

import java.awt.Color;

/**
 * A colour as the views and settings hold it: a model that gives its current colour.
 */
public interface ColorModel {

    public Color getColor();

    /**
     * The colour that shows this one highlighted, as under the pointer.
     */
    public ColorModel getHighlight();
}
