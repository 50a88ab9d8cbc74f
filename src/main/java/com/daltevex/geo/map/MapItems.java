package com.daltevex.geo.map;

import java.util.List;

/**
 * A map layer: its items in order, one per row of its table; a row that gives no item holds null.
 */
public interface MapItems {

    /**
     * Position equals table row. Null entries must be kept, not dropped.
     */
    public List getItems();

    /**
     * Returns null for a row that has no item.
     */
    public MapItem getItem(int index);
}
