/*
 * Single-method callback that is given a GeoFeatureRecord for each change it is notified of.
 */
package com.daltevex.application.info.scope.v3.geo;

public interface GeoListener {

    public void onChange(final GeoFeatureRecord record);

}
