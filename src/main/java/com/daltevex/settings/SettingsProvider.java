package com.daltevex.settings;

import com.daltevex.settings.model.SettingsModel;

/**
 * Gives the settings of the current session.
 */
public interface SettingsProvider {

    /**
     * Read values through Settings and add a listener for later changes.
     */
    public SettingsModel getSettings();
}
