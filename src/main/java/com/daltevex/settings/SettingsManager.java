package com.daltevex.settings;

/**
 * Holds the user's settings; restoreDefaults puts back the default values and apply makes the
 * current values take effect.
 */
public interface SettingsManager {

    /**
     * Restoring alone does not make the defaults take effect; call apply after.
     */
    public void restoreDefaults();

    public void apply();
}
