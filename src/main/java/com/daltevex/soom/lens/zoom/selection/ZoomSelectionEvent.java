package com.daltevex.soom.lens.zoom.selection;

/**
 * Tells that a zoom model chose another preset or changed its list of presets.
 */
public class ZoomSelectionEvent {

    private final Object source;

    /**
     * For a selection this is whoever chose; for a change to the list it is the model.
     */
    public ZoomSelectionEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
