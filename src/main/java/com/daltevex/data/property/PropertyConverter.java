/*
 * Builds a table with a String Key column and an Object Value column, one row per key in the map's
 * key order, in the form the PropertyMap table constructor reads back.
 */
package com.daltevex.data.property;

import com.daltevex.data.DataModel;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.row.SimpleRow;

import java.util.Iterator;

/**
 * Writes properties as the table that PropertyMap reads.
 */
public class PropertyConverter {

    public static DataModel toDataModel(PropertyMap properties) {
        String[] names = {PropertyMap.KEY, PropertyMap.VALUE};
        Class[] classes = {String.class, Object.class};
        SimpleDataTable table = new SimpleDataTable(names, classes);
        for (Iterator keys = properties.keySet().iterator(); keys.hasNext(); ) {
            Object key = keys.next();
            // The key is cast because PropertyMap.get takes a String; keySet lists only the map's
            // own keys, so its defaults are not written.
            table.addRow(new SimpleRow(new Object[]{key, properties.get((String) key)}, classes, names));
        }
        return table;
    }
}
