/*
 * Carries list selection changes over to the join selection model for VectorCounter. Selecting a
 * group joins each of its rows that is visible and not yet joined, and raises the group's count
 * once per joined row. Deselecting a group removes its joined rows and lowers the count the same
 * way. selectionRemoved does this joining for the index's null rows but leaves all counts
 * unchanged.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.list.ListSelectionEvent;
import com.daltevex.application.info.scope.v3.list.ListSelectionListener;

class VectorCountListener implements ListSelectionListener {
    final Index dataModel;
    final SelectionModel join;
    final ColumnModel filter;
    final VectorCounter counter;
    VectorCountListener(VectorCounter counter, Index dataModel, SelectionModel join, ColumnModel filter) {
        this.counter = counter;
        this.dataModel = dataModel;
        this.join = join;
        this.filter = filter;
    }

    /**
     * A row is joined only if it is not already joined and is visible in the filter column. The
     * count changes only for rows that actually change, so it always matches the number of joined
     * rows.
     */
    public void selectionAdded(final ListSelectionEvent e) {
        if (counter.getKey() != e.getSource()) {
            // Example: group 4 holds rows 10 and 11, and row 10 is already joined. Selecting the
            // group joins only row 11 and raises the count of group 4 by one, provided the filter
            // shows row 11.
            for (int i = 0; i < dataModel.getRowCount(e.getIndex()); i++) {
                final int row = dataModel.getRow(e.getIndex(), i);
                if (e.isSelected()) {
                    if (!join.isSelected(row) && filter.isRowVisible(row)) {
                        join.select(counter.getKey(), row);
                        counter.increment(e.getIndex());
                    }
                } else {
                    if (join.isSelected(row)) {
                        join.deselect(counter.getKey(), row);
                        counter.decrement(e.getIndex());
                    }
                }
            }
        }
    }

    public void selectionRemoved(final ListSelectionEvent e) {
        // Null rows come from the index's null list rather than from the event's group, and no
        // count is changed for them.
        for (int i = 0; i < dataModel.getNullCount(); i++) {
            final int row = dataModel.getNullRow(i);
            if (e.isSelected()) {
                if (!join.isSelected(row) && filter.isRowVisible(row)) {
                    join.select(counter.getKey(), row);
                }
            } else {
                if (join.isSelected(row)) {
                    join.deselect(counter.getKey(), row);
                }
            }
        }
    }
}
