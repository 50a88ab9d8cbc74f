package com.daltevex.color;

import java.awt.Color;

/**
 * The spectral scale: dark red through orange, pale yellow and green to violet blue.
 */
public class SpectralColormap extends DefaultColormap {

    public SpectralColormap() {
        // Six stops in scale order, from dark red first to violet blue last.
        super("Spectral", new Color[]{new Color(158, 1, 66), new Color(244, 109, 67), new Color(254, 224, 139), new Color(230, 245, 152), new Color(102, 194, 165), new Color(94, 79, 162)});
    }
}
