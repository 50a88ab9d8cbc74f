package com.daltevex.treemap.model;

/**
 * A column of the table a treemap shows, as offered for choosing the one that sizes the cells.
 */
public class Column {
    private final int index;
    private final String name;

    /**
     * The index is the column's position in the table model, as passed to getValueAt.
     */
    public Column(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
