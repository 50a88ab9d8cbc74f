package com.daltevex.selection;

/**
 * Tells that a multiple selection changed; the selection is the changed one.
 */
public class MultipleSelectionEvent {

    private final Object source;
    private final MultipleSelection selection;

    /**
     * source is whoever made the change; selection already holds the new state.
     */
    public MultipleSelectionEvent(Object source, MultipleSelection selection) {
        this.source = source;
        this.selection = selection;
    }

    public Object getSource() {
        return source;
    }

    public MultipleSelection getSelection() {
        return selection;
    }
}
