package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.list.FilterableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks, for each row, how many of its index groups are selected.
 */
public class CountTracker {

    private final Index dataModel;

    private final FilterableList list;

    private final ColumnModel selection;

    private List counts;

    private List groupCounts;
    boolean updating;


    /**
     * Counts are built before the listeners are registered, so no event can reach onSelect or
     * onDeselect before the counts exist.
     */
    public CountTracker(Index dataModel, FilterableList list, ColumnModel selection) {
        this.dataModel = dataModel;
        this.list = list;
        this.selection = selection;

        init();
        dataModel.addListener(new CountTrackerBackref(this));
        list.addListener(new CountTrackerStateListener(this, dataModel, list, selection));
    }

    private int countOf(int index) {
        return ((Integer) counts.get(index)).intValue();
    }

    /**
     * Raises the row's count and hides the row under this tracker's key once the count equals
     * the row's value count from the index.
     */
    final void onSelect(Object source, int row) {
        selection.isRowVisible(row);
        int c = countOf(row);
        counts.set(row, c + 1);
        if (countOf(row) == dataModel.getRowValueCount(row)) {
            selection.hideRow(getKey(), row);
        }
    }

    final void onDeselect(Object source, int row) {
        // The full-count check must be read before the decrement, because afterwards the count no
        // longer matches.
        boolean selected = countOf(row) == dataModel.getRowValueCount(row);
        int c = countOf(row);
        counts.set(row, c - 1);
        if (selected) {  // all groups were selected before the decrement
            selection.showRow(getKey(), row);
        }
    }

    /**
     * Starts in the updating state, with one zero count per selection entry and one zero group
     * count per list entry.
     */
    private void init() {
        updating = true;

        counts = new ArrayList(selection.getRowCount());
        for (int index = 0; index < selection.getRowCount(); index++) {
            counts.add(0);
        }

        // Initialization
        groupCounts = new ArrayList(list.getItemCount());
        for (int i = 0; i < list.getItemCount(); i++) {
            groupCounts.add(0);
        }
    }

    /**
     * The tracker itself is the key, so listeners can recognise and skip the events it raised.
     */
    final Object getKey() {
        return this;
    }
}
