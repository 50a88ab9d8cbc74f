/*
 * Renames the zoom buttons to match the zoom selection model. When the zoom list changes, button i
 * takes the model's name at i; selection changes are ignored.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.soom.lens.zoom.selection.ZoomSelectionEvent;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModelListener;

import javax.swing.AbstractButton;

class ZoomButtonNamer implements ZoomSelectionModelListener {

  ZoomButtonNamer(GeoLegendPanel geoLegendPanel, ZoomSelectionModel zoomSelectionModel, AbstractButton[] zoomButtons) {
    this.owner = geoLegendPanel;
    this.model = zoomSelectionModel;
    buttons = zoomButtons;
  }

  final ZoomSelectionModel model;
  final AbstractButton[] buttons;
  final GeoLegendPanel owner;

  public void zoomListChanged(ZoomSelectionEvent e) {
    // Requires the buttons array to hold at least model.getCount() entries.
    for (int i = 0; i < model.getCount(); i++) {
      buttons[i].setName(model.getName(i));
    }
  }

  public void zoomSelected(ZoomSelectionEvent e) {
  }

}
