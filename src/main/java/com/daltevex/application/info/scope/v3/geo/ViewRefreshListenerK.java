package com.daltevex.application.info.scope.v3.geo;

/**
 * Any selection change forces a renderer rebuild and repaint.
 */
class ViewRefreshListenerK implements GeoSelectionListener {

  final GeoMapView view;

  ViewRefreshListenerK(GeoMapView view) {
    this.view = view;
  }

  public void onSelectionChanged(GeoSelectionEvent event) {
    view.markStale();
    view.repaint();
  }
}
