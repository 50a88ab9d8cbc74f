/*
 * Carries the geo model and the selected object for selection-change notifications; neither field
 * has an accessor.
 */
package com.daltevex.application.info.scope.v3.geo;

public class GeoSelectionEvent {

  public GeoSelectionEvent(GeoModel model, Object selectedObject) {
    this.model = model;
    this.selectedObject =  selectedObject;
  }

  private GeoModel model;
  private Object selectedObject;

}
