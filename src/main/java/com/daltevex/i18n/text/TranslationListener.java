package com.daltevex.i18n.text;

import java.util.EventListener;

/**
 * Told when the translations change.
 */
public interface TranslationListener extends EventListener {

    /**
     * Called on a language change; the event's source is the changed translations.
     */
    public void translationsChanged(TranslationEvent event);
}
