/*
 * Listens to a zoom preset model and, when a preset is chosen, centres the map on the preset's
 * relative centre at its magnification.
 */
package com.daltevex.geo.map;

import com.daltevex.soom.lens.zoom.selection.ZoomSelectionEvent;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.soom.lens.zoom.selection.ZoomWindow;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModelListener;

/**
 * Moves a map to the zoom preset that was chosen.
 */
class MapZoomListener implements ZoomSelectionModelListener {

    final DefaultMapComponent map;
    final ZoomSelectionModel model;

    MapZoomListener(DefaultMapComponent map, ZoomSelectionModel model) {
        this.map = map;
        this.model = model;
    }

    public void zoomSelected(ZoomSelectionEvent e) {
        // The event itself is not read; the preset comes from the model's current selection.
        final ZoomWindow window = model.getSelected();
        map.zoomTo(window.getCenterX(), window.getCenterY(), window.getMagnification());
    }

    /**
     * Changes to the list of presets leave the map as it is.
     */
    public void zoomListChanged(ZoomSelectionEvent e) {
    }
}
