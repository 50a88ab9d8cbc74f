package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;

/**
 * Range changes touch one row and are batched by the delayed refresh.
 */
class RangeChangeListener implements ColorListener {
    final ScopeTableModel owner;


    RangeChangeListener(ScopeTableModel owner) {
        this.owner = owner;
    }

    public void colorChanged(ColorEvent event) {
        owner.markRowsChanged(event.getIndex(), event.getIndex());
    }
}
