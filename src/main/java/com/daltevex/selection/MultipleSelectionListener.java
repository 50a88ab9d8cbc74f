package com.daltevex.selection;

/**
 * Told when a multiple selection changes.
 */
public interface MultipleSelectionListener {

    /**
     * Called after the bits change; e.getSelection gives the new state.
     */
    public void selectionChanged(MultipleSelectionEvent e);
}
