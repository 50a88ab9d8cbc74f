package com.daltevex.selection;

import com.daltevex.data.table.Row;
import com.daltevex.selection.event.SingleSelectionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * At most one selected row; it is active while a row is selected, and then it is that row.
 */
public class SingleSelection implements Row {

    private int index = -1;
    private final List listeners = new ArrayList();

    public boolean isActive() {
        return index >= 0;
    }

    /**
     * The selected row, or -1.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Selects a row, or none with -1; the listeners are told only of a change.
     */
    public void setIndex(Object source, int index) {
        // Any negative index makes the selection inactive but is kept as given.
        if (this.index != index) {
            this.index = index;
            // Told after the index is stored, in the order added, each with a new event.
            for (int i = 0; i < listeners.size(); i++) {
                ((SingleSelectionListener) listeners.get(i)).selectionChanged(new SingleSelectionEvent(source, this));
            }
        }
    }

    public void addListener(SingleSelectionListener listener) {
        listeners.add(listener);
    }
}
