package com.daltevex.database;

import com.daltevex.data.DataModel;

/**
 * Named tables, such as the "raw" data and the tables that set up the views.
 */
public interface Database {

    /**
     * Gives the table of the given name, or null when there is none.
     */
    public DataModel getTable(Object name);
}
