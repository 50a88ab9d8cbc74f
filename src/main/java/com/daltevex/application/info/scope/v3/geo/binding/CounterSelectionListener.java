/*
 * Forwards filter changes on dataset rows to a SelectionCounter, turning each changed row into the
 * index values it holds.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.application.info.scope.v3.index.Index;

class CounterSelectionListener implements DatasetListener {
    final Index selection;
    final SelectionCounter owner;

    CounterSelectionListener(SelectionCounter owner, Index selection) {
        this.owner = owner;
        this.selection = selection;
    }

    public void onFilterChanged(FilterEvent event) {
        // Skips events whose source is the counter itself, so the counter's own updates don't come
        // back as changes.
        if (this.owner.identity() != event.getSource()) {
            for (int i = 0; i < this.selection.getRowValueCount(event.getRow()); ++i) {
                int value = this.selection.getRowValue(event.getRow(), i);
                // A value of -1 is passed over and never counted.
                if (value != -1) {
                    // An active row lowers the count of each of its values and an inactive row
                    // raises it.
                    if (event.isActive()) {
                        this.owner.decrement(this.owner.identity(), value);
                    } else {
                        this.owner.increment(this.owner.identity(), value);
                    }
                }
            }
        }

    }
}
