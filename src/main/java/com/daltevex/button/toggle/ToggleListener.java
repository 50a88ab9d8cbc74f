package com.daltevex.button.toggle;

/**
 * Told after a toggle model's state changed.
 */
public interface ToggleListener {

    /**
     * DefaultToggleModel calls this only when the state actually changed.
     */
    public void handle(ToggleEvent event);
}
