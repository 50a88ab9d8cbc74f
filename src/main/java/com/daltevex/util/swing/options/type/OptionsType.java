package com.daltevex.util.swing.options.type;

/**
 * Which options an options menu offers.
 */
public enum OptionsType {
    /**
     * The looks and feels installed in Swing.
     */
    STANDARD
}
