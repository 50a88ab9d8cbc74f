/*
 * Turns row selection changes in the SelectionModel into count updates on the FilterCounter, one
 * update per index value stored in the changed row.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;

class FilterItemHandler implements SelectionItemListener {

    final Index selection;
    final FilterCounter owner;

    FilterItemHandler(FilterCounter owner, Index selection) {
        this.owner = owner;
        this.selection = selection;
    }

    public void itemChanged(SelectionItemEvent event) {
        // Events whose item is the counter itself are skipped.
        if (this.owner.identity() != event.getItem()) {
            // When the row's value count is -1, no count is changed.
            if (this.selection.getRowValueCount(event.getIndex()) == -1) {
                if (event.isSelected()) {
                }
            } else {
                // Each value of the row is handled once. For example, selecting a row with values
                // 2 and 5 raises both counts and can select both features.
                for (int i = 0; i < this.selection.getRowValueCount(event.getIndex()); ++i) {
                    int value = this.selection.getRowValue(event.getIndex(), i);
                    if (event.isSelected()) {
                        this.owner.onItemAdded(this.owner.identity(), value);
                    } else {
                        this.owner.onItemRemoved(this.owner.identity(), value);
                    }
                }
            }
        }

    }
}
