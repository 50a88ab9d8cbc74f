package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.soom.lens.zoom.selection.ZoomSelectionEvent;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModelListener;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.soom.lens.zoom.selection.ZoomWindow;

/**
 * Animates the map view to the newly selected zoom window.
 */
class ZoomSelectionListener2 implements ZoomSelectionModelListener {

    final ZoomSelectionModel model;
    final GeoMapView2 view;

    ZoomSelectionListener2(GeoMapView2 view, ZoomSelectionModel selection) {
        this.view = view;
        this.model = selection;
    }

    /**
     * Animates the view to the newly selected window. zoomListChanged does nothing, so adding or
     * removing windows never moves the view.
     */
    public void zoomSelected(ZoomSelectionEvent e) {
        final ZoomWindow newWindow = model.getSelected();
        view.animateTo(newWindow);
    }

    public void zoomListChanged(ZoomSelectionEvent e) {
    }

}
