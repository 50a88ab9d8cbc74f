package com.daltevex.color;

import java.awt.Color;

/**
 * A scale of colours read by index, from 0 (the low end) to getColorCount() - 1 (the high end).
 */
public interface ColorPalette {

    public Color getColor(int index);

    public int getColorCount();
}
