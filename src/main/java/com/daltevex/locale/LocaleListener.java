package com.daltevex.locale;

import java.util.EventListener;

/**
 * Told when the locale of a LocaleModel changes.
 */
public interface LocaleListener extends EventListener {

    /**
     * The event's source is the LocaleModel whose locale changed.
     */
    public void localeChanged(LocaleEvent event);
}
