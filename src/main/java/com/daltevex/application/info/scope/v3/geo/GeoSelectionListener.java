/*
 * Callback interface notified with a GeoSelectionEvent when a geo model's selection changes.
 */
package com.daltevex.application.info.scope.v3.geo;

public interface GeoSelectionListener {

  void onSelectionChanged(GeoSelectionEvent event);
}
