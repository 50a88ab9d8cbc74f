package com.daltevex.i18n.text;

import java.util.EventObject;

/**
 * The translations of its source changed.
 */
public class TranslationEvent extends EventObject {

    /**
     * The source is the translations that changed with the language.
     */
    public TranslationEvent(Translations source) {
        super(source);
    }
}
