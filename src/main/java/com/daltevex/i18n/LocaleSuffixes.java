package com.daltevex.i18n;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * The name suffixes under which a localized file is looked for, most specific first.
 */
public final class LocaleSuffixes {

    private LocaleSuffixes() {
    }

    /**
     * For fr_CH: "_fr_CH", "_fr", then "" for the file without a suffix.
     */
    public static Enumeration suffixes(Locale locale) {
        // A Vector because callers take an Enumeration from elements().
        final Vector suffixes = new Vector();
        final String language = "_" + locale.getLanguage();
        final String country = language + "_" + locale.getCountry();
        // A variant gives the most specific suffix: language, country and variant together.
        if (locale.getVariant().length() > 0) {
            suffixes.add(country + "_" + locale.getVariant());
        }
        if (locale.getCountry().length() > 0) {
            suffixes.add(country);
        }
        if (locale.getLanguage().length() > 0) {
            suffixes.add(language);
        }
        // The empty suffix always comes last, so the file without a suffix is the last one looked
        // for.
        suffixes.add("");
        return suffixes.elements();
    }
}
