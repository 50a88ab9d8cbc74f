/*
 * Action listener for the revert button: it restores the settings manager's defaults, applies
 * them, and only then reloads the panel so the panel redisplays after the reset.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.settings.SettingsManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RevertListener implements ActionListener {

    final SettingsManager host;
    final StartupOptionsPanel panel;

    RevertListener(StartupOptionsPanel panel, SettingsManager settings) {
        this.panel = panel;
        this.host = settings;
    }

    public void actionPerformed(ActionEvent e) {
        this.host.restoreDefaults();
        this.host.apply();
        this.panel.loadSettings();
    }

}
