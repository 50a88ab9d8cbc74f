package com.daltevex.color;

/**
 * An indexed list of colour models, from 0 to size() - 1.
 */
public interface Palette {

    public ColorModel get(int index);

    /**
     * The count of models; valid indices for get run below it.
     */
    public int size();
}
