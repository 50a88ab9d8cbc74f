package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.index.Index;

/**
 * The filter lists of a dataset, one per indexed column.
 */
public interface ListModel {
    /**
     * Creates the filter list for one indexed column and returns it.
     */
    public FilterableList addModel(Index items);

    /**
     * Activates every filter of every list again.
     */
    public void updateAll(Object source);
}
