/*
 * Tracks row visibility for a data table by counting, per row, how many hides are outstanding.
 * hideRow and showRow adjust that count, update visibleCount and notify listeners only when a row
 * crosses between visible and hidden. Each hideRow has to be balanced by exactly one showRow
 * before the row can show again.
 */
package com.daltevex.application.info.scope.v3.filter;

import com.daltevex.data.DataTable;

import java.util.Enumeration;
import java.util.Vector;

public class VisibilityFilter implements ColumnModel {

    private final DataTable table;
    private int visibleCount;
    // Number of filters currently hiding each row; a row is visible while its counter is 0
    private int[] counters;
    private Vector listeners;

    public VisibilityFilter(DataTable table) {
        this.table = table;
        // Counters are sized once from the table's row count, so row indexes passed in must stay
        // below that count.
        visibleCount = table.getRowCount();
        counters = new int[table.getRowCount()];
        for (int index = 0; index < table.getRowCount(); index++) {
            counters[index] = 0;
        }
        listeners = new Vector();
    }

    public boolean isRowVisible(int row) {
        return counters[row] == 0;
    }

    public synchronized void hideRow(Object source, int row) {
        final boolean wasVisible = isRowVisible(row);
        // Example: two sources hide row 3, so its counter goes 0, 1, 2; only the first hide fires
        // an event, with active false.
        counters[row]++;
        if (wasVisible != isRowVisible(row)) {
            visibleCount--;
            fireFilterEvent(new FilterEvent(source, row, isRowVisible(row)));
        }
    }

    public synchronized void showRow(Object source, int row) {
        final boolean wasVisible = isRowVisible(row);
        // Example: with the counter at 2, one showRow leaves 1 and the row stays hidden with no
        // event; the second reaches 0 and fires an event with active true.
        counters[row]--;
        assert counters[row] >= 0 : "Filtered row " + row + "'s counter is smaller than 0 (current value " + counters[row] + ")";
        if (wasVisible != isRowVisible(row)) {
            visibleCount++;
            fireFilterEvent(new FilterEvent(source, row, isRowVisible(row)));
        }
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public int getRowCount() {
        return table.getRowCount();
    }

    public void addListener(DatasetListener listener) {
        listeners.addElement(listener);
    }

    private void fireFilterEvent(FilterEvent e) {
        // Listeners run synchronously inside hideRow or showRow while this filter's lock is held.
        for (Enumeration<DatasetListener> i = listeners.elements(); i.hasMoreElements();) {
            final DatasetListener listener = i.nextElement();
            listener.onFilterChanged(e);
        }
    }
}
