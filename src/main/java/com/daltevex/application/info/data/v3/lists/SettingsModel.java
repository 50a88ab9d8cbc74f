package com.daltevex.application.info.data.v3.lists;

import com.daltevex.data.DataModel;
import com.daltevex.data.DataTable;

/**
 * The settings table of the list views ("list" in a dataset's database): which columns get a
 * filter list and how. It is kept as loaded and given back when the dataset is written.
 */
public class SettingsModel {

    private DataModel settings;

    /**
     * Takes the settings table of the given data; a null table means no settings.
     */
    public void load(DataTable data, DataModel settings) {
        // The data argument is not kept. Only the settings table is stored, and getDataModel
        // returns it as given, null included.
        this.settings = settings;
    }

    public DataModel getDataModel() {
        return settings;
    }
}
