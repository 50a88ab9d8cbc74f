package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;

class SpringSettingsListener implements SettingsListener {
    SpringSettingsListener(SpringView springView) {
        this.view = springView;
    }

    public void settingsChanged(SettingsEvent e) {
        // Reloads every setting, not only the changed one, then repaints.
        view.loadSettings(view.settings);
        view.repaint();
    }

    final SpringView view;
}
