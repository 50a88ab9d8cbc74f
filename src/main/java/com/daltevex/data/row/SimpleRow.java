package com.daltevex.data.row;

/**
 * One row to add to a table: values with the names and classes of their columns. A value whose
 * class is missing (classes shorter than names) is taken as an Object.
 */
public class SimpleRow {

    private final Object[] values;
    private final Class[] classes;
    private final String[] names;

    public SimpleRow(Object[] values, Class[] classes, String[] names) {
        // The arrays are kept as given, not copied. getSize follows names, so a value beyond the
        // values array reads as null.
        this.values = values;
        this.classes = classes;
        this.names = names;
    }

    public int getSize() {
        return names.length;
    }

    public String getName(int index) {
        return names[index];
    }

    public Class getType(int index) {
        return index < classes.length ? classes[index] : Object.class;
    }

    public Object getValue(int index) {
        return index < values.length ? values[index] : null;
    }
}
