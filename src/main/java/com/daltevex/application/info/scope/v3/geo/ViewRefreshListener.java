package com.daltevex.application.info.scope.v3.geo;

/**
 * Recreates the map renderer and repaints the view when the geo model changes.
 */
class ViewRefreshListener implements GeoSelectionListener {

    final GeoMapView2 view;

    ViewRefreshListener(GeoMapView2 view) {
        this.view = view;
    }

    /**
     * A fresh renderer gets the existing viewport, so the current zoom state carries over.
     */
    public void onSelectionChanged(GeoSelectionEvent evt) {
        view.renderer = view.mapModel.render();
        view.renderer.setViewport(view.viewport);
        view.repaint();
    }

}
