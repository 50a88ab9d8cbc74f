package com.daltevex.settings.core;

/**
 * Tells settings listeners that the settings changed.
 */
public class SettingsEvent {

    private final Object source;

    /**
     * Unlike an EventObject, this source may be null.
     */
    public SettingsEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
