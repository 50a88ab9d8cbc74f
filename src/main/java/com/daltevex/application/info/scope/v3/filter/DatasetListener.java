package com.daltevex.application.info.scope.v3.filter;

/**
 * Told each time a row becomes visible or hidden.
 */
public interface DatasetListener {

    /**
     * Called once per row, so hiding many rows means many calls.
     */
    public void onFilterChanged(FilterEvent e);
}
