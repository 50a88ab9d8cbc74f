package com.daltevex.geo.map;

/**
 * Tells which data row a layer's item stands for.
 */
public interface MapItemIndex {

    /**
     * The data row of the item at the given position, or -1 when it has none.
     */
    public int getRow(int item);
}
