/*
 * Registered by the ResetAllAction constructor; on every properties change it calls updateLabels
 * so the action's name and tooltip follow the resetall label property.
 */
package com.daltevex.application.info.actions;

import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.properties.model.PropertiesModel;

class ResetAllListener implements PropertiesListener {
  final ResetAllAction owner;
  final PropertiesModel model;

  ResetAllListener(ResetAllAction a, PropertiesModel model) {
    owner = a;
    this.model = model;
  }

  public void propertiesChanged(PropertiesEvent actionEvent) {
    owner.updateLabels(model);
  }
}
