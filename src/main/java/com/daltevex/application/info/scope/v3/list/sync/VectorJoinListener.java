/*
 * Updates the list's group selection when an item of the join selection changes. Each group that
 * the item's row belongs to goes through VectorCounter's onSelect or onDeselect, so a group stays
 * selected while any of its rows is joined. The list scrolls to a group that has just become
 * selected.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;
import com.daltevex.application.info.scope.v3.list.FilterableList;

class VectorJoinListener implements SelectionItemListener {
    final Index dataModel;
    final FilterableList list;
    final VectorCounter counter;
    VectorJoinListener(VectorCounter counter, Index dataModel, FilterableList list) {
        this.counter = counter;
        this.dataModel = dataModel;
        this.list = list;
    }

    public void itemChanged(final SelectionItemEvent e) {
        if (counter.getKey() != e.getItem()) {
            // A value count of -1 selects every list item when the item is selected; deselecting
            // such an item changes nothing here.
            if (dataModel.getRowValueCount(e.getIndex()) == -1) {
                if (e.isSelected()) {
                    list.setSelectedAll(counter.getKey(), true);
                }
            } else {
                for (int i = 0; i < dataModel.getRowValueCount(e.getIndex()); i++) {
                    final int row = dataModel.getRowValue(e.getIndex(), i);
                    if (e.isSelected()) {
                        // The selected state is read before onSelect, so the list moves to a group
                        // only when that group has just become selected.
                        boolean wasSelected = list.isSelected(row);
                        // Example: row 10 lies in groups 2 and 5, whose counts are 0 and 1.
                        // Selecting the row takes group 2 to 1, which selects it and scrolls to
                        // it. Group 5 goes to 2 but was already selected, so the list does not
                        // move.
                        counter.onSelect(counter.getKey(), row);
                        if (!wasSelected && list.isSelected(row)) {
                            list.setIndexVisible(counter.getKey(), row);
                        }
                    } else {
                        // Deselecting only lowers the count, and the scroll position is kept. The
                        // group is deselected when its count returns to 0.
                        counter.onDeselect(counter.getKey(), row);
                    }
                }
            }
        }
    }
}
