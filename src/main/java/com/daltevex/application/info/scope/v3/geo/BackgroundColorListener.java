package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.settings.store.PropertyEvent;
import com.daltevex.settings.store.PropertyListener;
import com.daltevex.settings.store.PropertyStore;

/**
 * Reloads the background colour on any property change, not just backgroundColor.
 */
class BackgroundColorListener implements PropertyListener {

  final PropertyStore source;
  final GeoMapView view;

  BackgroundColorListener(GeoMapView view, PropertyStore source) {
    this.view = view;
    this.source = source;
  }

  public void propertyChanged(PropertyEvent event) {
    view.loadBackgroundColor(source);
    view.repaint();
  }

}
