package com.daltevex.settings.core;

/**
 * Called after the settings changed.
 */
public interface SettingsListener {

    public void settingsChanged(SettingsEvent e);
}
