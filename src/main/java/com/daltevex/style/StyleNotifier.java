package com.daltevex.style;

/**
 * A source of style changes.
 */
public interface StyleNotifier {

    /**
     * Listeners can only be added, so a listener stays registered.
     */
    void addListener(StyleListener listener);
}
