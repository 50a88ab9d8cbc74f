package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.settings.core.Settings;
import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;

/**
 * Reapplies the background color and repaints the map view when the settings change.
 */
class SettingsRepaintListener implements SettingsListener {

    final Settings settings;
    final GeoMapView2 view;

    SettingsRepaintListener(GeoMapView2 view, Settings props) {
        this.view = view;
        this.settings = props;
    }

    /**
     * Any settings change re-reads the background color, whichever key changed, and then repaints.
     */
    public void settingsChanged(SettingsEvent e) {
        view.applyBackgroundColor(settings);
        view.repaint();
    }

}
