/*
 * Marks the view stale and repaints whenever a feature record change is reported.
 */
package com.daltevex.application.info.scope.v3.geo;

class RecordRefreshListener implements GeoListener {

  final GeoMapView view;

  RecordRefreshListener(GeoMapView view) {
    this.view = view;
  }

  public void onChange(GeoFeatureRecord frameRecord) {
    view.markStale();
    view.repaint();
  }
}
