package com.daltevex.application.info.scope.v3.list;

/**
 * Told when the filter check boxes of a list change.
 */
public interface ListUpdateListener {
    /**
     * Told after the change, with the state model that changed.
     */
    public void listUpdated(ListUpdateEvent event);
}
