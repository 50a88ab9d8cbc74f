package com.daltevex.properties.model;

/**
 * Properties read by key, such as the labels of the actions; reload reads them again from their
 * source and tells the listeners.
 */
public interface PropertiesModel {

    /**
     * Gives the property, or defaultValue when it is absent.
     */
    public Object getProperty(String key, String defaultValue);

    /**
     * Listeners added with addPropertiesListener are told once the properties have been read
     * again.
     */
    public void reload();

    public void addPropertiesListener(PropertiesListener listener);
}
