/*
 * Event for ListModelListener carrying a source and a ListDataModel, both set once.
 */
package com.daltevex.application.info.scope.v3.list;

public class ListModelEvent {
    private final Object source;
    private final ListDataModel listModel;

    public ListModelEvent(Object source, ListDataModel listModel) {
        this.source = source;
        this.listModel = listModel;
    }
}
