package com.daltevex.properties.model;

import java.util.EventListener;

/**
 * Called after the properties changed.
 */
public interface PropertiesListener extends EventListener {

    /**
     * The event's source is whatever object fired it, possibly null.
     */
    public void propertiesChanged(PropertiesEvent e);
}
