/*
 * Carries the filter model, the changed item's index, its new filtered state and the object that
 * caused the change.
 */
package com.daltevex.application.info.scope.v3.list;

/**
 * The event object passed to ListFilterListener
 */
public class ListFilterEvent {
    private final Object source;
    private final ListFilterModel filterModel;
    private final int index;
    /**
     * The item's state after the change, true once it is filtered.
     */
    private final boolean filtered;

    public ListFilterEvent(Object source, ListFilterModel filterModel, int index, boolean filtered) {
        this.source = source;
        this.filterModel = filterModel;
        this.index = index;
        this.filtered = filtered;
    }
}
