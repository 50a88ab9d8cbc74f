/*
 * Immutable record of a change to one map feature: the firing object, the model, the feature
 * number, its name and its selection state. Its values are exposed only through toString.
 */
package com.daltevex.application.info.scope.v3.geo;

public class GeoFeatureEvent {

  private final Object source;
  private final GeoModel geoModel;
  private final int feature;
  private final String name;
  private final boolean selected;

  public GeoFeatureEvent(Object source, GeoModel geoModel, int feature, String name, boolean selected) {
    this.source = source;
    this.geoModel = geoModel;
    this.feature = feature;
    this.name = name;
    this.selected = selected;
  }

  @Override
  public String toString() {
    return getClass().getName() + "[source="+source+",geonModel="+geoModel+",feature="+feature+",name="+name+",isSelected="+selected+"]";
  }
}
