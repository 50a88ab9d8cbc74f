package com.daltevex.data.model;

/**
 * Rows that a view draws.
 */
public interface DataModel {

    /**
     * The number of rows that a view draws.
     */
    public int getRowCount();
}
