package com.daltevex.color;

/**
 * A run of colours read by index as packed RGB values, from 0 (the start colour) to getSize() - 1
 * (the end colour). The density images paint with it.
 */
public interface ColorGradient {

    public int getSize();

    /**
     * Packed RGB as Color.getRGB gives it, for an index from 0 to getSize() - 1.
     */
    public int getRGB(int index);
}
