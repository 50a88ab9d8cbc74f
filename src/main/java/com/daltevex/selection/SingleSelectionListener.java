package com.daltevex.selection;

import com.daltevex.selection.event.SingleSelectionEvent;

/**
 * Told when a single selection changes.
 */
public interface SingleSelectionListener {

    /**
     * Called after the change; e.getSelection().getIndex() gives the new index.
     */
    public void selectionChanged(SingleSelectionEvent e);
}
