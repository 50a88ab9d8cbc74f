package com.daltevex.settings.core;

import java.util.EventListener;

/**
 * Called after the settings changed.
 */
public interface SettingsListener extends EventListener {

    /**
     * The event's source is whatever fired it and may be null.
     */
    public void settingsChanged(SettingsEvent e);
}
