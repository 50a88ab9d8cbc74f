package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.list.SelectionEvent;
import com.daltevex.application.info.scope.v3.list.SelectionListener;

class CountTrackerSelectionListener implements SelectionListener {
    final Index model;
    final FilterableList list;
    final ColumnModel selection;
    final CountTracker tracker;
    CountTrackerSelectionListener(CountTracker tracker, Index dataModel, FilterableList list, ColumnModel selection) {
        this.tracker = tracker;
        model = dataModel;
        this.list = list;
        this.selection = selection;
    }


    /**
     * Events whose source is this tracker's key are ignored, so its own selection changes do not
     * feed back into the counts.
     */
    public void onSelectionChanged(final SelectionEvent e) {
        if (tracker.getKey() != e.getSource()) {
            if (e.getIndex() >= 0) {
                for (int j = 0; j < model.getRowCount(e.getIndex()); j++) {
                    final int row = model.getRow(e.getIndex(), j);
                    // A selected group calls onDeselect and a deselected group calls onSelect, so
                    // the counts move opposite to the list selection.
                    if (e.isSelected()) {
                        tracker.onDeselect(tracker.getKey(), row);
                    } else {
                        tracker.onSelect(tracker.getKey(), row);
                    }
                }
            } else {
                // A negative index stands for the null group; its rows are deselected when the
                // list is inverted and selected otherwise.
                for (int i1 = 0; i1 < model.getNullCount(); i1++) {
                    if (list.isInverted()) {
                        selection.deselect(tracker.getKey(), model.getNullRow(i1));
                    } else {
                        selection.select(tracker.getKey(), model.getNullRow(i1));
                    }
                }
            }

            // Null rows are selected while only part of the list is selected
            if (tracker.updating && list.size() > 1 && list.size() != list.getSelectedCount()) {
                for (int i1 = 0; i1 < model.getNullCount(); i1++) {
                    selection.select(tracker.getKey(), model.getNullRow(i1));
                }

                tracker.updating = false;
            } else if (!tracker.updating && list.size() > 1 && list.size() == list.getSelectedCount()) {
                for (int i1 = 0; i1 < model.getNullCount(); i1++) {
                    selection.deselect(tracker.getKey(), model.getNullRow(i1));
                }

                tracker.updating = true;
            }
        }
    }
}
