/*
 * Callback interface notified when a feature of a geo model changes.
 */
package com.daltevex.application.info.scope.v3.geo;

public interface GeoFeatureListener {
  void onFeatureChanged(GeoFeatureEvent e);
}
