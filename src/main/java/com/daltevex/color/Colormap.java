package com.daltevex.color;

/**
 * A colour palette that maps a value scale onto colours, as the map view offers them to choose.
 */
public interface Colormap extends ColorPalette {
}
