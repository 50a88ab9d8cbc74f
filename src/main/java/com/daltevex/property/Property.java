package com.daltevex.property;

/**
 * A value that tells its listeners when it changes.
 */
public interface Property {

    public Object getValue();

    public void setValue(Object value);

    /**
     * The listener's event names this property; read the new value from it.
     */
    public void addPropertyListener(PropertyListener listener);
}
