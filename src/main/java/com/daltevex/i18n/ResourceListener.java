package com.daltevex.i18n;

import java.util.EventListener;

/**
 * Told when the resources change, that is when the language changes.
 */
public interface ResourceListener extends EventListener {

    /**
     * Called on a language change; the event's source is the changed model.
     */
    public void resourcesChanged(ResourceEvent event);
}
