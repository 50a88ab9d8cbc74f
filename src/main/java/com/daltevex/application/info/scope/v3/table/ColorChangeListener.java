package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;

/**
 * Colour changes touch one row and are batched by the delayed refresh.
 */
class ColorChangeListener implements ColorListener {
    final ScopeTableModel owner;


    ColorChangeListener(ScopeTableModel owner) {
        this.owner = owner;
    }

    public void colorChanged(ColorEvent event) {
        // A colour event names one row, so the marked range starts and ends at that row.
        owner.markRowsChanged(event.getIndex(), event.getIndex());
    }
}
