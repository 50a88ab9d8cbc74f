/*
 * Repaints the map view whenever the hover selection that GeoMapView2 registers it on reports a
 * change.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;

class RepaintListener implements ChangeListener {

    final GeoMapView2 view;

    RepaintListener(GeoMapView2 view) {
        this.view = view;
    }

    public void changed(ChangeEvent evt) {
        view.repaint();
    }

}
