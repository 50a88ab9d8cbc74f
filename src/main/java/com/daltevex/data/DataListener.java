package com.daltevex.data;

import java.util.EventListener;

/**
 * Hears of changes to a dataset: new values, or new columns.
 */
public interface DataListener extends EventListener {

    /**
     * SimpleDataTable sends this or onStructureChanged per added row, not both.
     */
    public void onDataChanged(DataEvent event);

    public void onStructureChanged(DataEvent event);
}
