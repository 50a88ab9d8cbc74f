/*
 * Turns list selection changes into per-row counts and visibility changes for a CountTracker. For
 * a group index it walks that group's rows in the index and runs the tracker's select or deselect
 * step on each row. For a negative index it shows or hides the null rows. It then uses the
 * tracker's updating flag to show or hide the null rows once each time the number of active list
 * items changes.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.list.ListSelectionEvent;
import com.daltevex.application.info.scope.v3.list.ListStateListener;

class CountTrackerStateListener implements ListStateListener {
    final Index model;
    final FilterableList list;
    final ColumnModel selection;
    final CountTracker tracker;
    CountTrackerStateListener(CountTracker tracker, Index dataModel, FilterableList list, ColumnModel selection) {
        this.tracker = tracker;
        model = dataModel;
        this.list = list;
        this.selection = selection;
    }


    public void onSelectionChanged(final ListSelectionEvent e) {
        // Events whose source is the tracker's own key are skipped, so changes the tracker makes
        // itself are not counted again.
        if (tracker.getKey() != e.getSource()) {
            if (e.getIndex() >= 0) {
                for (int j = 0; j < model.getRowCount(e.getIndex()); j++) {
                    final int row = model.getRow(e.getIndex(), j);
                    // A selected event lowers each row's count through onDeselect, which shows the
                    // row again if it had been at full count. An unselected event raises the count
                    // through onSelect, which hides the row once it reaches full count.
                    if (e.isSelected()) {
                        tracker.onDeselect(tracker.getKey(), row);
                    } else {
                        tracker.onSelect(tracker.getKey(), row);
                    }
                }
            } else {
                // A negative index stands for the null group; its rows are shown when the
                // list is inverted and hidden otherwise.
                for (int i = 0; i < model.getNullCount(); i++) {
                    if (list.isInverted()) {
                        selection.showRow(tracker.getKey(), model.getNullRow(i));
                    } else {
                        selection.hideRow(tracker.getKey(), model.getNullRow(i));
                    }
                }
            }

            // Null rows are hidden while only part of the list is active
            if (tracker.updating && list.getItemCount() > 1 && list.getItemCount() != list.getActiveCount()) {
                for (int i = 0; i < model.getNullCount(); i++) {
                    selection.hideRow(tracker.getKey(), model.getNullRow(i));
                }

                tracker.updating = false;
            } else if (!tracker.updating && list.getItemCount() > 1 && list.getItemCount() == list.getActiveCount()) {
                for (int i = 0; i < model.getNullCount(); i++) {
                    selection.showRow(tracker.getKey(), model.getNullRow(i));
                }

                tracker.updating = true;
            }
        }
    }
}
