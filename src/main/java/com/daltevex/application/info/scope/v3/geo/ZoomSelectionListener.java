/*
 * Connects zoom selection to the map. When a zoom window is selected in the model, the listener
 * passes the selected window to the view, which animates the camera toward it; list changes are
 * ignored.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.soom.lens.zoom.selection.ZoomWindow;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionEvent;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModelListener;

class ZoomSelectionListener implements ZoomSelectionModelListener {

  final ZoomSelectionModel model;
  final GeoMapView view;

  ZoomSelectionListener(GeoMapView view, ZoomSelectionModel zoomSelectionModel) {
    this.view = view;
    this.model = zoomSelectionModel;
  }

  public void zoomSelected(ZoomSelectionEvent e) {
    // Reads the selection from the model rather than from the event.
    ZoomWindow newWindow = model.getSelected();
    view.setZoomSelection(newWindow);
  }

  public void zoomListChanged(ZoomSelectionEvent e) {
  }

}
