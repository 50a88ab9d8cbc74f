package com.daltevex.locale;

import java.util.EventObject;

/**
 * The locale of its source changed.
 */
public class LocaleEvent extends EventObject {

    /**
     * EventObject rejects a null source with an IllegalArgumentException.
     */
    public LocaleEvent(LocaleModel source) {
        super(source);
    }
}
