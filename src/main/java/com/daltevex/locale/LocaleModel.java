package com.daltevex.locale;

import java.util.Locale;

/**
 * The locale the program speaks; listeners are told when it changes.
 */
public interface LocaleModel {

    public Locale getLocale();

    /**
     * Read the new locale from the event's source when told.
     */
    public void addListener(LocaleListener listener);
}
