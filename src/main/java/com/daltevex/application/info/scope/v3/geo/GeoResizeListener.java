/*
 * Sets the view's viewport width and height to the component's size on every resize, so
 * pixel-to-map conversions use the current bounds.
 */
package com.daltevex.application.info.scope.v3.geo;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GeoResizeListener extends ComponentAdapter {

  final GeoMapView view;

  GeoResizeListener(GeoMapView view) {
    this.view = view;
  }

  @Override
  public void componentResized(final ComponentEvent e) {
    final Dimension dimension = view.getSize();

    view.viewport.setWidth(dimension.width);
    view.viewport.setHeight(dimension.height);
  }
}
