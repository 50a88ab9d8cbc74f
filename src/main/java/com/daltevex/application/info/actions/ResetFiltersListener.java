/*
 * Registered by the ResetFiltersAction constructor; whenever the properties model changes it calls
 * updateLabels, so the Reset Filters name and tooltip follow the model.
 */
package com.daltevex.application.info.actions;

import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.properties.model.PropertiesModel;

class ResetFiltersListener implements PropertiesListener {
  final ResetFiltersAction owner;
  final PropertiesModel model;

  ResetFiltersListener(ResetFiltersAction a, PropertiesModel model) {
    owner = a;
    this.model = model;
  }

  public void propertiesChanged(PropertiesEvent actionEvent) {
    owner.updateLabels(model);
  }
}
