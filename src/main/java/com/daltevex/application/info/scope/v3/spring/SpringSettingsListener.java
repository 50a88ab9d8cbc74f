package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.model.settings.SettingsEvent;
import com.daltevex.model.settings.SettingsListener;

class SpringSettingsListener implements SettingsListener {
    SpringSettingsListener(SpringView springView) {
        this.view = springView;
    }

    public void onSettingsChanged(SettingsEvent e) {
        // Reloads every setting, not only the changed one, then repaints.
        view.loadSettings(view.settings);
        view.repaint();
    }

    final SpringView view;
}
