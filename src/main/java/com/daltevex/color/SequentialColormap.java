package com.daltevex.color;

import java.awt.Color;

/**
 * Sequential: from a pale to a dark blue as values grow.
 */
public class SequentialColormap extends DefaultColormap {

    public SequentialColormap() {
        // Two stops: the pale end first, the dark end last, as values grow.
        super("Sequential", new Color[]{new Color(247, 251, 255), new Color(8, 48, 107)});
    }
}
