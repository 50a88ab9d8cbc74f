/*
 * Refreshes the row at the event's index and the row at its source's index, skipping whichever is
 * negative. When the two are equal, the same row is refreshed twice.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;

class SelectionChangeListener implements ChangeListener {
    final ScopeTableModel owner;


    SelectionChangeListener(ScopeTableModel owner) {
        this.owner = owner;
    }

    public void changed(ChangeEvent event) {
        int index = event.getIndex();
        if (index >= 0) {
            owner.fireTableRowsUpdated(index, index);
        }

        // The source's own index is a second row that may also need repainting.
        index = event.getSource().getIndex();
        if (index >= 0) {
            owner.fireTableRowsUpdated(index, index);
        }
    }
}
