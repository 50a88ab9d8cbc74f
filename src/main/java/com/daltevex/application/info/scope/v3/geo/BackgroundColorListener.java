/*
 * Reloads the view's background color from the property store on every settings change, then
 * repaints so the new color shows.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.properties.PropertyStore;

class BackgroundColorListener implements SettingsListener {

  final PropertyStore source;
  final GeoMapView view;

  BackgroundColorListener(GeoMapView view, PropertyStore source) {
    this.view = view;
    this.source = source;
  }

  public void settingsChanged(SettingsEvent event) {
    // Reads the store captured at construction, not anything carried by the event.
    view.loadBackgroundColor(source);
    view.repaint();
  }

}
