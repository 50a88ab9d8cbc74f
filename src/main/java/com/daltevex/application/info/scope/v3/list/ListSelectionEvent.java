/*
 * Immutable event describing one selection change: the source, the selection model, the affected
 * index and whether it is now selected. Getters cover all fields but the model, which appears only
 * in toString. ListSelectionListener receives it in selectionAdded and selectionRemoved.
 */
package com.daltevex.application.info.scope.v3.list;

/**
 * The event object passed to ListSelectionListener
 */
public class ListSelectionEvent {
    private final Object source;
    private final ListSelectionModel selectionModel;
    private final int index;
    private final boolean selected;

    public ListSelectionEvent(Object source, ListSelectionModel listSelectionModel,
                              int index, boolean selected) {
        this.source = source;
        this.selectionModel = listSelectionModel;
        this.index = index;
        this.selected = selected;
    }

    public Object getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public String toString() {
        return getClass().getName() + "[" +
                "source=" + source +
                ",listSelectionModel=" + selectionModel +
                ",index=" + index +
                ",isSelected=" + selected +
                "]";
    }
}
