package com.daltevex.property;

import java.util.EventObject;

/**
 * Tells that the value of the source property changed.
 */
public class PropertyEvent extends EventObject {

    /**
     * EventObject rejects a null source with an IllegalArgumentException.
     */
    public PropertyEvent(Property source) {
        super(source);
    }
}
