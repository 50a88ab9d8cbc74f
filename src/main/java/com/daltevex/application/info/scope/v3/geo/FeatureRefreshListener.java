/*
 * On any feature change, marks the view stale so its renderer is rebuilt at the next paint, then
 * repaints.
 */
package com.daltevex.application.info.scope.v3.geo;

class FeatureRefreshListener implements GeoFeatureListener {

  final GeoMapView view;

  FeatureRefreshListener(GeoMapView view) {
    this.view = view;
  }

  public void onFeatureChanged(GeoFeatureEvent e) {
    view.markStale();
    view.repaint();
  }
}
