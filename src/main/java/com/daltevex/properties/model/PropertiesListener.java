package com.daltevex.properties.model;

/**
 * Called after the properties changed.
 */
public interface PropertiesListener {

    public void propertiesChanged(PropertiesEvent e);
}
