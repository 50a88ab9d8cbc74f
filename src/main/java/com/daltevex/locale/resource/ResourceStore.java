package com.daltevex.locale.resource;

/**
 * Values read by key.
 */
public interface ResourceStore {

    /**
     * Whether a value is stored under the key; when false, get gives null.
     */
    public boolean containsKey(String key);

    /**
     * Null when no value is stored under the key.
     */
    public Object get(String key);
}
