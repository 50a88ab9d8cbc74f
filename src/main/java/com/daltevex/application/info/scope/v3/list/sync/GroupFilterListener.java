/*
 * Keeps GroupCounter's hidden-row counts current as rows change in the filter column model.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.application.info.scope.v3.index.Index;

class GroupFilterListener implements DatasetListener {
    final Index dataModel;
    final GroupCounter counter;
    GroupFilterListener(GroupCounter counter, Index dataModel) {
        this.counter = counter;
        this.dataModel = dataModel;
    }

    public void onFilterChanged(FilterEvent e) {
        if (counter.getKey() != e.getSource()) {
            // Each row may belong to several groups, and an index of -1 is skipped. An inactive
            // event adds one to each group's count, matching how init counts hidden rows; an
            // active event subtracts one. For a group of 3 rows, the third inactive row brings the
            // count to 3 and filters the group, and one active row drops it to 2 and unfilters it.
            for (int i = 0; i < dataModel.getRowValueCount(e.getRow()); i++) {
                int idx = dataModel.getRowValue(e.getRow(), i);
                if (idx != -1) {
                    if (e.isActive()) {
                        counter.decrement(counter.getKey(), idx);
                    } else {
                        counter.increment(counter.getKey(), idx);
                    }
                }
            }
        }
    }
}
