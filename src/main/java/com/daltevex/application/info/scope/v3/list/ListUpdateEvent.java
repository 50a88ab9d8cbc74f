/*
 * Holds the object that changed a list's filter boxes and the list's state model, both fixed when
 * the event is built.
 */
package com.daltevex.application.info.scope.v3.list;

/**
 * The event object passed to ListUpdateListener
 */
public class ListUpdateEvent {
    private final Object source;
    private final ListStateModel stateModel;

    public ListUpdateEvent(Object source, ListStateModel stateModel) {
        this.source = source;
        this.stateModel = stateModel;
    }
}
