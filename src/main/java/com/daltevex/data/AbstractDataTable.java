package com.daltevex.data;

import com.daltevex.data.column.Column;
import com.daltevex.data.column.DataTableColumn;

import java.util.Locale;

/**
 * A table that finds columns by name and gives them as Column views; subclasses give the cells.
 */
public abstract class AbstractDataTable implements DataTable {

    /**
     * A null identifier matches nothing; with repeated names the first column wins.
     */
    public int getColumnIndex(Object identifier) {
        for (int i = 0; i < getColumnCount(); i++) {
            if (identifier != null && identifier.equals(getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A French locale tries "Header_fr" first, then plain "Header" when no such column exists.
     */
    public int getLocalizedColumnIndex(String name, Locale locale) {
        int index = getColumnIndex(name + "_" + locale.getLanguage());
        if (index == -1) {
            index = getColumnIndex(name);
        }
        return index;
    }

    /**
     * Only -1 maps to null; other indices are not checked here.
     */
    public Column getColumn(int column) {
        return column == -1 ? null : new DataTableColumn(this, column);
    }
}
