package com.daltevex.property;

/**
 * Called after a property's value changed.
 */
public interface PropertyListener {

    /**
     * The event's source is the Property; getValue already gives the new value.
     */
    public void propertyChanged(PropertyEvent event);
}
