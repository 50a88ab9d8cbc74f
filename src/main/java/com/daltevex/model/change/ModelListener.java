package com.daltevex.model.change;

import java.util.EventListener;

/**
 * Told when an {@link ObservableModel} changes.
 */
public interface ModelListener extends EventListener {

    /**
     * The event's source is the ObservableModel that changed.
     */
    public void modelChanged(ModelEvent event);
}
