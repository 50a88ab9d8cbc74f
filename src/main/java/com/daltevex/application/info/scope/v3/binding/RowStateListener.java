/*
 * Mirrors row selection into the color map by reading the model's state for each row an event
 * names.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

class RowStateListener implements SelectionItemListener {

    final SelectionModel selection;
    final ColorMap valueStore;

    RowStateListener(SelectionModel selection, ColorMap valueStore) {
        this.selection = selection;
        this.valueStore = valueStore;
    }

    public void itemChanged(SelectionItemEvent sse) {
        // Queries the model rather than the event, so the map receives the row's state at
        // notification time; either call may repeat a state the map already holds.
        if (selection.isSelected(sse.getIndex())) {
            valueStore.select(sse.getIndex());
        } else {
            valueStore.deselect(sse.getIndex());
        }
    }
}
