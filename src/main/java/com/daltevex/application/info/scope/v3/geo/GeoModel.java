/*
 * Contract for the map's data source. It exposes the underlying map model and per-feature row,
 * column and name lookups. It has setters for feature color and background keyed by column and
 * name, and for selection, visibility and enabled state keyed by row and name. It registers four
 * kinds of change listeners.
 */
package com.daltevex.application.info.scope.v3.geo;

import java.awt.Color;

public interface GeoModel {

  com.daltevex.application.info.scope.v3.geo.map.GeoMapModel getGeoModel();

  int getFeatureRow(int currentFeature);

  int getFeatureColumn(int currentFeature);

  String getFeatureName(int currentFeature);

  /** count */
  int getFeatureCount();

  void setFeatureColor(int changedCol, String name, Color color);

  void setFeatureBackground(int changedCol, String name, Color color);

  void addSelectionListener(GeoSelectionListener geoSelectionListener);

  void addModelListener(GeoModelListener basemapListener);

  void addFrameListener(GeoListener geoListener);

  void addFeatureListener(GeoFeatureListener geoFeatureListener);

  void setFeatureSelected(int row, String subject, boolean isSelected);

  void setFeatureVisible(int row, String subject, boolean isVisible);

  void setFeatureEnabled(int row, String subject, boolean isEnabled);
}
