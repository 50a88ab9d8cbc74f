package com.daltevex.database;

import com.daltevex.data.DataModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A database kept in memory, whose tables are put and removed by name.
 */
public class SimpleDatabaseModel implements Database, Serializable {

    private final Map tables = new HashMap();

    public DataModel getTable(Object name) {
        // An unknown name gives null.
        return (DataModel) tables.get(name);
    }

    public void put(String name, DataModel table) {
        // A name already present has its table replaced. The database serializes only if every
        // table it holds does.
        tables.put(name, table);
    }

    public void remove(String name) {
        tables.remove(name);
    }
}
