/*
 * Registered by the ShowAverageAction constructor; every properties change runs updateLabels, so
 * the toggle's Show Average name and tooltip stay in step with the model.
 */
package com.daltevex.application.info.actions;

import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.properties.model.PropertiesModel;

class ShowAverageListener implements PropertiesListener {
  final ShowAverageAction owner;
  final PropertiesModel model;

  ShowAverageListener(ShowAverageAction a, PropertiesModel model) {
    owner = a;
    this.model = model;
  }

  public void propertiesChanged(PropertiesEvent actionEvent) {
    owner.updateLabels(model);
  }
}
