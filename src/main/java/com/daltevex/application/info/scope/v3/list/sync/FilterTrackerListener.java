/*
 * Responds to changes of a Selection by pointing the list's probe model at the first index value
 * of the selected row.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.list.FilterableList;

class FilterTrackerListener implements ChangeListener {
    final Selection filter;
    final Index dataModel;
    final FilterableList list;
    final FilterTracker tracker;
    FilterTrackerListener(FilterTracker tracker, Selection filter, Index dataModel, FilterableList list) {
        this.tracker = tracker;
        this.filter = filter;
        this.dataModel = dataModel;
        this.list = list;
    }

    public void changed(ChangeEvent e) {
        if (tracker.getKey() != e.getObject()) {
            // Probing needs a selected row with at least one index value. For example, filter
            // index 5 with values 8 and 3 probes 8, and probing is on only while the filter is
            // active. A negative index, or a row without values, turns probing off.
            if (filter.getIndex() >= 0 && dataModel.getRowValueCount(filter.getIndex()) > 0) {
                int mainIndex = dataModel.getRowValue(filter.getIndex(), 0);

                list.getProbeModel().setProbeIndex(this, mainIndex);
                list.getProbeModel().setProbing(this, filter.isActive());
            } else {
                list.getProbeModel().setProbing(this, false);
            }
        }
    }
}
