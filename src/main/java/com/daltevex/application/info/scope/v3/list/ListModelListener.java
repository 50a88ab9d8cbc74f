package com.daltevex.application.info.scope.v3.list;

/**
 * A model listener for ListDataModel.
 */
public interface ListModelListener {
    /**
     * Called when a ListDataModel changes.
     */
    public void modelChanged(ListModelEvent event);
}
