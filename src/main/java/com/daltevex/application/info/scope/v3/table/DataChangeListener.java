/*
 * Passes dataset notifications on to the table model. A data change refreshes all rows, and a
 * structure change also makes Swing tables rebuild their columns.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.data.DataEvent;
import com.daltevex.data.DataListener;

class DataChangeListener implements DataListener {
    final ScopeTableModel owner;

    DataChangeListener(ScopeTableModel owner) {
        this.owner = owner;
    }

    public void onDataChanged(DataEvent event) {
        owner.fireTableDataChanged();
    }

    public void onStructureChanged(DataEvent event) {
        owner.fireTableStructureChanged();
    }
}
