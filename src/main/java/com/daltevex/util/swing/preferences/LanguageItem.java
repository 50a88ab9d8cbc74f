package com.daltevex.util.swing.preferences;

import com.daltevex.i18n.LanguageModel;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;
import com.daltevex.util.swing.action.ActionEntry;

import java.awt.event.ActionEvent;
import java.util.Locale;

/**
 * One language of the language menu, named in its own language. Choosing it switches the program
 * to that language; it stays selected while the program speaks it.
 */
public class LanguageItem extends ActionEntry implements LocaleListener {

    private final String languageCode;
    private final ResourceManager resources;
    private final LanguageModel languageModel;

    public LanguageItem(String name, String languageCode, ResourceManager resources, LanguageModel languageModel) {
        super(name);
        this.languageCode = languageCode;
        this.resources = resources;
        this.languageModel = languageModel;
        // Listening from the start keeps the selection in step with every later change of
        // language.
        languageModel.addListener(this);
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Keeps the country of the current locale, as the -l option does.
     */
    public void actionPerformed(ActionEvent event) {
        // For example, with the locale fr_CA and code "de" the new locale is de_CA. A locale with
        // no country gives a bare language.
        resources.setLocale(new Locale(languageCode, resources.getLocale().getCountry()));
    }

    public void localeChanged(LocaleEvent event) {
        // The comparison is exact and case-sensitive against the model's language code.
        setSelected(languageCode.equals(languageModel.getLanguage()));
    }
}
