/*
 * When the settings change, reloads the view's colours from the settings object given at
 * construction and repaints the view.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.settings.core.Settings;
import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;

class ModelChangeListener implements SettingsListener {
    final SliderView view;
    final Settings model;

    ModelChangeListener(SliderView view, Settings model) {
        this.view = view;
        this.model = model;
    }

    public void settingsChanged(SettingsEvent event) {
        view.loadColors(model);
        view.repaint();
    }
}
