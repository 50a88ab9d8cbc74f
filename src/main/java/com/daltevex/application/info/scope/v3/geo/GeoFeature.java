/*
 * Immutable record of one feature: the source of the event, the geo model, the feature number, its
 * name and whether it is selected, all fixed at construction.
 */
package com.daltevex.application.info.scope.v3.geo;

public class GeoFeature {

    private final Object source;

    private final GeoModel geoModel;

    private final int feature;

    private final String name;

    private final boolean selected;

    public GeoFeature(Object source, GeoModel geoModel, int feature, String name, boolean selected) {
        this.source = source;
        this.geoModel = geoModel;
        this.feature = feature;
        this.name = name;
        this.selected = selected;
    }

    public Object getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    /**
     * @return True if the feature is selected, false otherwise.
     */
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // geoModel and feature have no getters, so this string is the only place where their
        // values appear.
        return getClass().getName() + "[source=" + source + ",geonModel=" + geoModel + ",feature=" + feature + ",name=" + name + ",isSelected=" + selected + "]";
    }
}
