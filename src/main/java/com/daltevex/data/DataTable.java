package com.daltevex.data;

import com.daltevex.data.column.Column;

import java.util.Locale;

/**
 * A table of rows and named columns; a cell may hold no value.
 */
public interface DataTable {

    public int getRowCount();

    public int getColumnCount();

    /**
     * Any object, not only a String; getColumnIndex matches it with equals.
     */
    public Object getColumnName(int column);

    public Class getColumnClass(int column);

    /**
     * Gives the position of the column with the given identifier (its name), or -1.
     */
    public int getColumnIndex(Object identifier);

    /**
     * Gives the position of the column holding the given name in the locale's language (the name
     * followed by "_" and the language, as "Header_fr"), else that of the column with the name.
     */
    public int getLocalizedColumnIndex(String name, Locale locale);

    /**
     * Gives the column at the position as a Column, or null for -1 (the position of no column).
     */
    public Column getColumn(int column);

    /**
     * Check this before reading the cell; a cell without a value may read as null.
     */
    public boolean hasValue(int row, int column);

    public Object getValueAt(int row, int column);
}
