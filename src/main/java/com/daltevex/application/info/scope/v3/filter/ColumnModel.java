package com.daltevex.application.info.scope.v3.filter;

/**
 * Which rows of a table are visible; each filter hides and shows rows under its own source.
 */
public interface ColumnModel {

    public boolean isRowVisible(int row);

    /**
     * The source names the filter that hides the row, so listeners can tell which filter acted.
     */
    public void hideRow(Object source, int row);

    public void showRow(Object source, int row);

    public int getVisibleCount();

    public int getRowCount();

    public void addListener(DatasetListener listener);
}
