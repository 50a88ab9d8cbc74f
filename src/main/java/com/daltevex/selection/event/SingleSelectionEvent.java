package com.daltevex.selection.event;

import com.daltevex.selection.SingleSelection;

/**
 * Tells that a single selection changed; the selection is the changed one.
 */
public class SingleSelectionEvent {

    private final Object source;
    private final SingleSelection selection;

    /**
     * selection already holds the new index when the event is made; source is whoever set it.
     */
    public SingleSelectionEvent(Object source, SingleSelection selection) {
        this.source = source;
        this.selection = selection;
    }

    public Object getSource() {
        return source;
    }

    public SingleSelection getSelection() {
        return selection;
    }
}
