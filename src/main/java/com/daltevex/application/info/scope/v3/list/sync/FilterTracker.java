/*
 * Keeps a list's probe model in step with a Selection. The constructor registers a
 * FilterTrackerListener on the selection, and getKey gives the identity that listener uses to skip
 * change events carrying this tracker.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.list.FilterableList;

/**
 * Forwards changes of a selection to the probe model of a list.
 */
public class FilterTracker {

    private final FilterableList list;

    private final Index dataModel;

    private final Selection filter;


    public FilterTracker(Index dataModel, FilterableList list, Selection filter) {
        this.list = list;
        this.dataModel = dataModel;
        this.filter = filter;

        filter.addListener(new FilterTrackerListener(this, filter, dataModel, list));
    }

    final Object getKey() {
        return this;
    }
}
