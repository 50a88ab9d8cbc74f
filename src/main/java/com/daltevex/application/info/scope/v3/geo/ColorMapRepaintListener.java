/*
 * Repaints the map view on any color map change. The event is ignored, so every change costs a
 * full repaint.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;

class ColorMapRepaintListener implements ColorListener {

  final GeoMapView view;

  ColorMapRepaintListener(GeoMapView view) {
    this.view = view;
  }

  public void colorChanged(ColorEvent change) {
    view.repaint();
  }

}
