package com.daltevex.i18n;

import com.daltevex.locale.LocaleModel;

/**
 * The language the program speaks, as a locale and as its language code.
 */
public interface LanguageModel extends LocaleModel {

    /**
     * The language code of the locale, such as "fr".
     */
    public String getLanguage();
}
