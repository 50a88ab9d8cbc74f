/*
 * When the settings change, reapplies the bundle's words and fonts to the view and rebuilds its
 * text at once, without waiting for the refresh timer.
 */
package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.settings.core.Settings;
import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;

class SelectionRefresher implements SettingsListener {
  final Settings bundle;
  final SelectionView view;

  SelectionRefresher(SelectionView view, Settings bundle) {
    this.view = view;
    this.bundle = bundle;
  }

  public void settingsChanged(SettingsEvent event) {
    view.applyBundle(bundle);
    view.updateText();
  }
}
