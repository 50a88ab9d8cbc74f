package com.daltevex.application.info.scope.v3.geo;

/**
 * Told when a region of the geo model is selected or deselected.
 */
public interface GeoModelListener {

    /**
     * The feature carries its record, its name and its new selected state.
     */
    void onFeatureSelected(GeoFeature feature);
}
