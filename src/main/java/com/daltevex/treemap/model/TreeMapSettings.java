package com.daltevex.treemap.model;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * How a treemap draws its table: the column whose values size the cells. Listeners are told of
 * every change.
 */
public class TreeMapSettings {
    private Column sizeColumn;
    private final Vector listeners = new Vector();

    /**
     * Null until a column is chosen.
     */
    public Column getSizeColumn() {
        return sizeColumn;
    }

    public void setSizeColumn(Column sizeColumn) {
        // Listeners are told even when the same column is set again.
        this.sizeColumn = sizeColumn;
        // One event is shared by all listeners, and its source is these settings.
        final ChangeEvent event = new ChangeEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            ((ChangeListener) listeners.get(i)).stateChanged(event);
        }
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.addElement(listener);
    }
}
