/*
 * On each model listener callback, marks the view's renderer stale and repaints.
 */
package com.daltevex.application.info.scope.v3.geo;

class ModelRefreshListener implements GeoModelListener {

  final GeoMapView view;

  ModelRefreshListener(GeoMapView view) {
    this.view = view;
  }

  public void onFeatureSelected(GeoFeature event) {
    view.markStale();
    view.repaint();
  }

}
