/*
 * Forwards every settings event to the main panel, which reads the selection view position again
 * from the same settings model. Events for other keys cost one lookup but cause no relayout unless
 * the position changed.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.model.SettingsModel;

class SelectionViewPositionListener implements SettingsListener {
    final SettingsModel settings;
    final InfoScopeMainPanel mainPanel;

    SelectionViewPositionListener(InfoScopeMainPanel mainPanel, SettingsModel settings) {
        this.mainPanel = mainPanel;
        this.settings = settings;
    }

    public void settingsChanged(SettingsEvent e) {
        mainPanel.applySelectionViewPosition(settings);
    }
}
