package com.daltevex.geo.data;

import com.daltevex.geo.map.MapItems;

/**
 * The features a geo view shows from one source, one per row of its table.
 */
public interface FeatureSource extends MapItems {

    /**
     * GeoView walks indexes up to this count through getItem, so it must not exceed the number of
     * items.
     */
    public int getFeatureCount();
}
