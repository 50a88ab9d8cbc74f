package com.daltevex.resource;

import com.daltevex.data.property.PropertyMap;
import com.daltevex.i18n.LanguageModel;
import com.daltevex.i18n.ResourceEvent;
import com.daltevex.i18n.ResourceListener;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.i18n.labels.LabelEvent;
import com.daltevex.i18n.labels.LabelListener;
import com.daltevex.i18n.labels.Labels;
import com.daltevex.i18n.text.TranslationEvent;
import com.daltevex.i18n.text.TranslationListener;
import com.daltevex.locale.LocaleEvent;
import com.daltevex.locale.LocaleListener;
import com.daltevex.model.change.ModelEvent;
import com.daltevex.model.change.ModelListener;
import com.daltevex.properties.model.PropertiesEvent;
import com.daltevex.properties.model.PropertiesListener;
import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.style.StyleEvent;
import com.daltevex.style.StyleListener;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

import javax.swing.event.EventListenerList;

/**
 * The resource manager over a family of ResourceBundle classes: bundleClass holds the English
 * texts and values, bundleClass_fr and the like the translations. A key that a translation leaves
 * out is taken from bundleClass. The persistent keys are kept in the user preferences node named
 * by the program's name. The manager is also its own language model, labels and translations, so
 * every part that reads a text hears the one language change.
 */
public class ResourceManagerFactory implements ResourceManager {

    // Bundles are looked up by the locale alone, never by the JVM's default locale
    private static final ResourceBundle.Control CONTROL = ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS);

    private final Class bundleClass;
    private final List persistentKeys;
    private final Preferences preferences;
    /**
     * Field initialisers run before the constructor body, so this is built while locale and bundle
     * are still null.
     */
    private final PropertyStore settings = new PropertyMap(this);
    private Locale locale;
    private ResourceBundle bundle;
    // Every kind of listener in one list, told in the order they were added
    private final EventListenerList listeners = new EventListenerList();

    public ResourceManagerFactory(String name, Class bundleClass, Locale locale, String[] persistentKeys) {
        this.bundleClass = bundleClass;
        // A view backed by the caller's array: writing into that array later changes which keys
        // persist.
        this.persistentKeys = Arrays.asList(persistentKeys);
        // Created if absent; a name with slashes stands for a nested node under the user root.
        this.preferences = Preferences.userRoot().node(name);
        this.locale = locale;
        this.bundle = loadBundle(locale);
    }

    private ResourceBundle loadBundle(Locale locale) {
        // Only class bundles, through bundleClass's own loader. Throws MissingResourceException
        // when no bundle of the family is found.
        return ResourceBundle.getBundle(bundleClass.getName(), locale, bundleClass.getClassLoader(), CONTROL);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public LanguageModel getLanguageModel() {
        return this;
    }

    public Labels getLabels() {
        return this;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    /**
     * Loads the bundles of the locale, then tells every listener.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
        this.bundle = loadBundle(locale);
        // Told last, so every listener reads the new locale's bundle.
        fireLanguageChanged();
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    public boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    /**
     * A persistent key answers with the value kept in the preferences, read as the type of the
     * bundle's value; without one, and for every other key, the bundle answers.
     */
    public Object get(String key) {
        // A key missing from the bundle gives null even when the preferences keep a value for it.
        if (!bundle.containsKey(key)) {
            return null;
        }
        final Object value = bundle.getObject(key);
        // Preferences are read only for keys named persistent at construction.
        final String kept = persistentKeys.contains(key) ? preferences.get(key, null) : null;
        if (kept == null) {
            return value;
        } else if (value instanceof Boolean) {
            // Any text but "true", in any case, reads as false.
            return Boolean.valueOf(kept);
        } else if (value instanceof Integer) {
            // A kept text that is not a whole number throws NumberFormatException.
            return Integer.valueOf(kept);
        }
        // Any other bundle type comes back as the kept String.
        return kept;
    }

    public Object get(String key, Object defaultValue) {
        final Object value = get(key);
        return value != null ? value : defaultValue;
    }

    public Object getProperty(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * Loads the bundles of the current locale again, then tells every listener.
     */
    public void reload() {
        setLocale(locale);
    }

    public Object get(Class owner, String key, Object defaultValue) {
        return getValue(owner, key, defaultValue);
    }

    public Object getValue(Class owner, String key, Object defaultValue) {
        // Example: owner a.b.Chart and key width read the entry a.b.Chart.width.
        return get(owner.getName() + "." + key, defaultValue);
    }

    public void setProperty(String key, Object value) {
        if (persistentKeys.contains(key)) {
            // Stored as String.valueOf text, which get turns back into the bundle value's type.
            // Other keys are ignored.
            preferences.put(key, String.valueOf(value));
        }
    }

    /**
     * Forgets the kept values, so that every persistent key answers with the bundle's value again.
     */
    public void restoreDefaults() {
        for (int i = 0; i < persistentKeys.size(); i++) {
            // Tells no one; call apply to have the listeners read the bundle values again.
            preferences.remove((String) persistentKeys.get(i));
        }
    }

    /**
     * Tells every listener, so that each reads the current values again.
     */
    public void apply() {
        fireLanguageChanged();
    }

    public URL getResource(String name) {
        // A relative name is looked up in bundleClass's package, and a name starting with / from
        // the class path root.
        return bundleClass.getResource(name);
    }

    public void addListener(LocaleListener listener) {
        // EventListenerList ignores a null listener.
        listeners.add(LocaleListener.class, listener);
    }

    public void addPropertiesListener(PropertiesListener listener) {
        listeners.add(PropertiesListener.class, listener);
    }

    public void addListener(SettingsListener listener) {
        listeners.add(SettingsListener.class, listener);
    }

    public void addListener(StyleListener listener) {
        listeners.add(StyleListener.class, listener);
    }

    public void removeListener(LocaleListener listener) {
        listeners.remove(LocaleListener.class, listener);
    }

    public PropertyStore getSettings() {
        return settings;
    }

    public void addResourceListener(ResourceListener listener) {
        listeners.add(ResourceListener.class, listener);
    }

    public void addModelListener(ModelListener listener) {
        listeners.add(ModelListener.class, listener);
    }

    public void addLabelListener(LabelListener listener) {
        listeners.add(LabelListener.class, listener);
    }

    public void removeLabelListener(LabelListener listener) {
        listeners.remove(LabelListener.class, listener);
    }

    public void addTranslationListener(TranslationListener listener) {
        listeners.add(TranslationListener.class, listener);
    }

    /**
     * The list's array holds each listener after the type it was added as, and is not changed
     * when a listener adds or removes listeners while it is told.
     */
    private void fireLanguageChanged() {
        final Object[] told = listeners.getListenerList();
        // Entries come in pairs, the type at i and the listener at i + 1.
        for (int i = 0; i < told.length; i += 2) {
            // The add methods use only these eight types, so the last branch can only meet a
            // TranslationListener. A new listener type needs its own branch here. Each listener
            // gets an event of its own.
            if (told[i] == LocaleListener.class) {
                ((LocaleListener) told[i + 1]).localeChanged(new LocaleEvent(this));
            } else if (told[i] == ResourceListener.class) {
                ((ResourceListener) told[i + 1]).resourcesChanged(new ResourceEvent(this));
            } else if (told[i] == ModelListener.class) {
                ((ModelListener) told[i + 1]).modelChanged(new ModelEvent(this));
            } else if (told[i] == PropertiesListener.class) {
                ((PropertiesListener) told[i + 1]).propertiesChanged(new PropertiesEvent(this));
            } else if (told[i] == SettingsListener.class) {
                ((SettingsListener) told[i + 1]).settingsChanged(new SettingsEvent(this));
            } else if (told[i] == StyleListener.class) {
                ((StyleListener) told[i + 1]).onChange(new StyleEvent(this));
            } else if (told[i] == LabelListener.class) {
                ((LabelListener) told[i + 1]).labelsChanged(new LabelEvent(this));
            } else {
                ((TranslationListener) told[i + 1]).translationsChanged(new TranslationEvent(this));
            }
        }
    }
}
