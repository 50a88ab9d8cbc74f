package com.daltevex.font;

import java.awt.Font;

/**
 * A font kept as a resource value.
 */
public class SimpleFontModel {

    private final Font font;

    /**
     * Holds whatever font is passed, null included.
     */
    public SimpleFontModel(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
