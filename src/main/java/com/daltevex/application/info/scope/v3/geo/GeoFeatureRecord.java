/*
 * Immutable holder for one feature event: a source object, a GeoModel, an integer feature, a name
 * and a selected flag. All of them are set once in the constructor and are read back only by
 * toString.
 */
package com.daltevex.application.info.scope.v3.geo;

public class GeoFeatureRecord {

    private final Object source;
    private final GeoModel geoModel;
    private final int feature;
    private final String name;
    private final boolean selected;

    public GeoFeatureRecord(Object source, GeoModel geoModel, int feature, String name, boolean selected) {
        this.source = source;
        this.geoModel = geoModel;
        this.feature = feature;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[source=" + source + ",geonModel=" + geoModel + ",feature=" + feature + ",name=" + name + ",isSelected=" + selected + "]";
    }
}
