/*
 * Swing action listener that copies the panel's current checkbox state into its settings store
 * whenever the Apply button fires.
 */
package com.daltevex.application.info.scope.v3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener implements ActionListener {

    final StartupOptionsPanel panel;

    ApplyListener(StartupOptionsPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.saveSettings();
    }

}
