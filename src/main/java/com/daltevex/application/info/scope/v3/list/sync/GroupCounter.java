package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.list.FilterableList;

import java.util.List;
import java.util.Vector;

/**
 * Determines the filter of groups of a list from a row selection.
 */
public class GroupCounter {

    private final FilterableList list;
    private final Index dataModel;
    private final ColumnModel selection;

    private List counts;


    /**
     * The index listener is added before init, but the selection listener only after init, so the
     * counts are complete before any selection change arrives.
     */
    public GroupCounter(Index dataModel, FilterableList list, ColumnModel selection) {
        this.list = list;
        this.dataModel = dataModel;
        this.selection = selection;

        dataModel.addListener(new GroupCounterBackref(this));

        init();

        this.selection.addListener(new GroupFilterListener(this, dataModel));
    }

    private int countOf(int index) {
        return ((Integer) counts.get(index)).intValue();
    }

    /**
     * Marks the group as filtered under this counter's key when its count reaches the number of
     * rows it holds.
     */
    final void increment(Object source, int row) {
        int c = countOf(row);
        counts.set(row, c + 1);
        if (countOf(row) == dataModel.getRowCount(row)) {
            list.setFiltered(getKey(), row, true);
        }
    }

    /**
     * Clears the filter as soon as the count falls below the group's row count.
     */
    final void decrement(Object source, int row) {
        int c = countOf(row);
        counts.set(row, c - 1);
        if (countOf(row) < dataModel.getRowCount(row)) {
            list.setFiltered(getKey(), row, false);
        }
    }

    /**
     * Counts are sized by list.getItemCount(), but indices run up to dataModel.getValueCount(), so
     * the value count must not exceed the list size. A group is filtered only when all of its rows
     * are hidden.
     */
    private void init() {
        counts = new Vector(list.getItemCount());
        for (int i = 0; i < list.getItemCount(); i++) {
            counts.add(0);
        }

        // Determine filter
        for (int i = 0; i < dataModel.getValueCount(); i++) {
            for (int j = 0; j < dataModel.getRowCount(i); j++) {
                // Count the hidden rows of each index
                if (!selection.isRowVisible(dataModel.getRow(i, j))) {
                    increment(getKey(), i);
                }
            }
        }
    }

    final Object getKey() {
        return this;
    }
}
