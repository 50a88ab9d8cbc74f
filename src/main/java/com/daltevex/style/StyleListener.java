package com.daltevex.style;

/**
 * Told when a style changes.
 */
public interface StyleListener {

    void onChange(StyleEvent e);
}
