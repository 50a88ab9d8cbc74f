/*
 * Repaints the map view on every change to the hover probe, which GeoDragListener updates as the
 * mouse moves.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;

class HoverRepaintListener implements ChangeListener {

  final GeoMapView view;

  HoverRepaintListener(GeoMapView view) {
    this.view = view;
  }

  public void changed(ChangeEvent e) {
    view.repaint();
  }
}
