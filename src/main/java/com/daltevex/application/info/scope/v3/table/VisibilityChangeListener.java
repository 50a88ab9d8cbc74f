/*
 * Each filter change marks only its own row. The model's 500 ms timer then merges several such
 * changes into one update notification.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;

class VisibilityChangeListener implements DatasetListener {
    final ScopeTableModel owner;

    VisibilityChangeListener(ScopeTableModel owner) {
        this.owner = owner;
    }

    public void onFilterChanged(FilterEvent event) {
        owner.markRowsChanged(event.getRow(), event.getRow());
    }
}
