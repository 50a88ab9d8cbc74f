package com.daltevex.selection;

import com.daltevex.data.table.Row;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

/**
 * Any number of selected rows; it is active while a row is selected. It iterates over every row
 * it has ever selected or deselected, selected or not, so a copy of it can follow deselections.
 */
public class MultipleSelection implements Iterable<Row> {

    private final BitSet selected = new BitSet();
    private int size;
    private final List listeners = new ArrayList();

    public boolean isActive() {
        return !selected.isEmpty();
    }

    public boolean isSelected(int row) {
        return selected.get(row);
    }

    public boolean isSelected(Row row) {
        return isSelected(row.getIndex());
    }

    public void setSelected(Object source, int row, boolean state) {
        // size only grows, even on a deselect, so the iterator keeps covering every row once
        // touched.
        size = Math.max(size, row + 1);
        // Listeners are told only of a real change.
        if (selected.get(row) != state) {
            selected.set(row, state);
            fireChanged(source);
        }
    }

    public void clear(Object source) {
        if (isActive()) {
            // size is kept, so iteration still covers the cleared rows.
            selected.clear();
            fireChanged(source);
        }
    }

    public Iterator<Row> iterator() {
        final List<Row> rows = new ArrayList<Row>();
        for (int i = 0; i < size; i++) {
            // Every row below size, selected or not, so callers check isSelected. Selecting only
            // row 3 iterates rows 0 to 3.
            rows.add(new IndexRow(i));
        }
        return rows.iterator();
    }

    public void addListener(MultipleSelectionListener listener) {
        listeners.add(listener);
    }

    private void fireChanged(Object source) {
        for (int i = 0; i < listeners.size(); i++) {
            ((MultipleSelectionListener) listeners.get(i)).selectionChanged(new MultipleSelectionEvent(source, this));
        }
    }
}
