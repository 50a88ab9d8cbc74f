/*
 * Restarts the owning row filter's delayed trigger on each filter change; that trigger's refresh
 * listener then reapplies the filter to the table.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;

class FilterChangeListener implements DatasetListener {

    final DebouncedRowFilter owner;

    FilterChangeListener(DebouncedRowFilter owner) {
        this.owner = owner;
    }


    public void onFilterChanged(FilterEvent event) {
        owner.delayedTask.trigger();
    }
}
