/*
 * Immutable event carrying the source, the highlight model and two indices, one for the filter and
 * one for the text. Only the source and the text index have getters. toString prints all four
 * fields.
 */
package com.daltevex.application.info.scope.v3.list;

/**
 * The event object passed to ListHighlightListener
 */
public class ListHighlightEvent {
    private final Object source;
    private final ListHighlightModel highlightModel;
    private final int indexFilter;
    private final int indexText;

    public ListHighlightEvent(Object source, ListHighlightModel highlightModel,
                              int indexFilter, int indexText) {
        this.source = source;
        this.highlightModel = highlightModel;
        this.indexFilter = indexFilter;
        this.indexText = indexText;
    }

    public Object getSource() {
        return source;
    }

    public int getIndexText() {
        return indexText;
    }

    public String toString() {
        return getClass().getName() + "[" +
                "source=" + source +
                ",listHighlightModel=" + highlightModel +
                ",indexFilter=" + indexFilter +
                ",indexText=" + indexText +
                "]";
    }
}
