package com.daltevex.property.impl;

import com.daltevex.property.Property;
import com.daltevex.property.PropertyEvent;
import com.daltevex.property.PropertyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A property that holds its value itself, starting with null. Setting a value equal to the
 * current one tells no one.
 */
public class SimpleProperty implements Property {

    private Object value;
    private final List listeners = new ArrayList();

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        // Compared with equals and null-safe, so an equal but distinct object is not stored and no
        // one is told.
        if (value == null ? newValue == null : value.equals(newValue)) {
            return;
        }
        value = newValue;
        PropertyEvent event = new PropertyEvent(this);
        // Told after the value is stored, in the order added; one event is shared.
        for (int i = 0; i < listeners.size(); i++) {
            ((PropertyListener) listeners.get(i)).propertyChanged(event);
        }
    }

    public void addPropertyListener(PropertyListener listener) {
        listeners.add(listener);
    }
}
