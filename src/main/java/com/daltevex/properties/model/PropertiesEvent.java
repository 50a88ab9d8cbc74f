package com.daltevex.properties.model;

/**
 * Tells properties listeners that the properties changed.
 */
public class PropertiesEvent {

    private final Object source;

    /**
     * Unlike an EventObject, this source may be null.
     */
    public PropertiesEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
