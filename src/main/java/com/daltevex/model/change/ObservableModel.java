package com.daltevex.model.change;

/**
 * A model that tells its listeners when it changes.
 */
public interface ObservableModel {

    /**
     * The listener's event names this model as its source.
     */
    public void addModelListener(ModelListener listener);
}
