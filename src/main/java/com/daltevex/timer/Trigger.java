package com.daltevex.timer;

/**
 * Work that runs on its own thread and acts after it has been triggered.
 */
public interface Trigger extends Runnable {

    /**
     * Asks for the action; it runs later on the trigger's thread.
     */
    public void trigger();
}
