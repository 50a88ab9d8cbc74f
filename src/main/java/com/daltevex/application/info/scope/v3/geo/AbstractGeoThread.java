/*
 * Base for background threads bound to one map view, which callers stop through cancel.
 */
package com.daltevex.application.info.scope.v3.geo;

public abstract class AbstractGeoThread extends Thread {

  public AbstractGeoThread(GeoMapView view) {
    this.owner = view;
  }

  final GeoMapView owner;

  public abstract void cancel();
}
