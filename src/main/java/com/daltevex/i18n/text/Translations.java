package com.daltevex.i18n.text;

/**
 * The texts of the current language; listeners are told when the language changes.
 */
public interface Translations {

    /**
     * The text stored under the key, or defaultValue when there is none.
     */
    public Object get(String key, Object defaultValue);

    /**
     * The listener is told of each language change, with the translations as source.
     */
    public void addTranslationListener(TranslationListener listener);
}
