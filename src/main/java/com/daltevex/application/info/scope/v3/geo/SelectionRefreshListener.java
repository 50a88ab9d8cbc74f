/*
 * Marks the view stale and repaints on every geo selection change, so the rebuilt renderer
 * reflects the new selection.
 */
package com.daltevex.application.info.scope.v3.geo;

class SelectionRefreshListener implements GeoSelectionListener {

  final GeoMapView view;

  SelectionRefreshListener(GeoMapView view) {
    this.view = view;
  }

  public void onSelectionChanged(GeoSelectionEvent event) {
    view.markStale();
    view.repaint();
  }
}
