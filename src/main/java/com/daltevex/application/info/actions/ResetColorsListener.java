/*
 * Added by the ResetColorsAction constructor; each properties change makes it re-run updateLabels,
 * keeping the Reset Colors name and tooltip in step with the model.
 */
package com.daltevex.application.info.actions;

import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.properties.model.PropertiesModel;

class ResetColorsListener implements PropertiesListener {
  final ResetColorsAction owner;
  final PropertiesModel model;

  ResetColorsListener(ResetColorsAction a, PropertiesModel model) {
    owner = a;
    this.model = model;
  }

  public void propertiesChanged(PropertiesEvent actionEvent) {
    owner.updateLabels(model);
  }
}
