package com.daltevex.settings.core;

/**
 * Named settings read by the views, with listeners told of every change. A setting that belongs
 * to a class is stored under the class name, a dot and the key.
 */
public interface Settings {

    public boolean contains(String key);

    /**
     * Takes the full key, so a class's setting reads as "a.b.Chart.width" here.
     */
    public Object get(String key);

    /**
     * Reads the setting key of the given class, or gives defaultValue when it is absent.
     */
    public Object get(Class owner, String key, Object defaultValue);

    public void addListener(SettingsListener listener);
}
