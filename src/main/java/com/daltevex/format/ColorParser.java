package com.daltevex.format;

import java.awt.Color;

/**
 * Reads a colour written as in a dataset's metadata: "#rrggbb" (or any form Color.decode takes);
 * null gives null.
 */
public class ColorParser {

    /**
     * Color.decode reads hex with "#" or "0x", and also decimal. It throws NumberFormatException
     * on text it cannot read.
     */
    public static Color parse(String text) {
        return text != null ? Color.decode(text) : null;
    }
}
