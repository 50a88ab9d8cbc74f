/*
 * Repaints the map view on any colour-map change; GeoMapView2 registers it only when a colour map
 * is given.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;

class SelectionRepaintListener implements ColorListener {
    final GeoMapView2 view;

    SelectionRepaintListener(GeoMapView2 view) {
        this.view = view;
    }

    public void colorChanged(ColorEvent event) {
        view.repaint();
    }
}
