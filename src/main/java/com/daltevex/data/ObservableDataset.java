package com.daltevex.data;

/**
 * A table that tells listeners when its rows or columns change.
 */
public interface ObservableDataset extends DataTable {

    public void addDataListener(DataListener listener);
}
