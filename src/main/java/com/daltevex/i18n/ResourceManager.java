package com.daltevex.i18n;

import com.daltevex.i18n.labels.Labels;
import com.daltevex.i18n.text.Translations;
import com.daltevex.locale.LocaleListener;
import com.daltevex.properties.model.PropertiesModel;
import com.daltevex.resource.model.ResourceModel;
import com.daltevex.settings.SettingsManager;
import com.daltevex.settings.SettingsProvider;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.style.StyleNotifier;

import java.net.URL;
import java.util.Locale;
import java.util.prefs.Preferences;

/**
 * The program's resources: the texts and values of the current language, its language model, the
 * preferences that keep the persistent keys, and the files that lie beside the resources.
 * Changing the locale tells every listener of the manager, of its labels and of its language
 * model. It also holds the program's shared settings, into which each dataset merges its
 * properties. Its style listeners are told on a language change too.
 */
public interface ResourceManager extends ResourceModel, LanguageModel, Labels, Translations, PropertiesModel, SettingsProvider, SettingsManager, StyleNotifier {

    /**
     * The shared settings, into which each dataset merges its properties.
     */
    public PropertyStore getSettings();

    public void removeListener(LocaleListener listener);

    /**
     * Where keys set through setProperty persist for later managers of the same name.
     */
    public Preferences getPreferences();

    /**
     * The language model whose listeners setLocale tells of a new language.
     */
    public LanguageModel getLanguageModel();

    /**
     * The labels of the current language; they change with setLocale.
     */
    public Labels getLabels();

    public Locale getLocale();

    /**
     * Tells the listeners of the manager, its labels and its language model, and its style
     * listeners.
     */
    public void setLocale(Locale locale);

    /**
     * Keeps the value of a persistent key in the preferences, where later managers of the same
     * name find it; the other keys are the bundles' own and are not changed.
     */
    public void setProperty(String key, Object value);

    /**
     * A file beside the resources, or null when there is none.
     */
    public URL getResource(String name);
}
