/*
 * Stores column names and classes in parallel lists and each row as an Object array, so the three
 * line up by column index. addRow matches a row's named values to columns, appending unknown
 * names, then fires a structure event when columns grew or a data event otherwise. Earlier rows
 * keep their shorter arrays; getValueAt reads past their end as null, and hasValue treats null as
 * no value. The listener list is transient and is created on the first addDataListener.
 */
package com.daltevex.data;

import com.daltevex.data.row.SimpleRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A table kept in memory that grows by rows. A row naming a column the table does not have yet
 * adds that column, with the class the row gives it; earlier rows hold no value there.
 */
public class SimpleDataTable extends AbstractDataTable implements DataModel, ObservableDataset, Serializable {

    private final List names = new ArrayList();
    private final List classes = new ArrayList();
    private final List rows = new ArrayList();
    private transient Vector listeners;

    public SimpleDataTable() {
    }

    /**
     * Names and classes are paired by position, so classes must be at least as long as names.
     */
    public SimpleDataTable(String[] names, Class[] classes) {
        for (int i = 0; i < names.length; i++) {
            this.names.add(names[i]);
            this.classes.add(classes[i]);
        }
    }

    /**
     * Copies the names, classes and values of the given table.
     */
    public SimpleDataTable(DataTable table) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            names.add(table.getColumnName(column));
            classes.add(table.getColumnClass(column));
        }
        for (int row = 0; row < table.getRowCount(); row++) {
            Object[] values = new Object[table.getColumnCount()];
            for (int column = 0; column < values.length; column++) {
                if (table.hasValue(row, column)) {
                    values[column] = table.getValueAt(row, column);
                }
            }
            rows.add(values);
        }
    }

    public void addRow(SimpleRow row) {
        int columnCount = names.size();
        // Sized to the columns before this row and widened as the row adds columns; with columns a
        // and b, a row naming b and c gives [null, b's value, c's value] after c becomes column 2.
        Object[] values = new Object[columnCount];
        for (int i = 0; i < row.getSize(); i++) {
            int column = getColumnIndex(row.getName(i));
            // A name repeated within the row finds the column added for its first use, so its
            // later value overwrites the earlier one.
            if (column == -1) {
                names.add(row.getName(i));
                classes.add(row.getType(i));
                column = names.size() - 1;
            }
            if (column >= values.length) {
                Object[] wider = new Object[names.size()];
                System.arraycopy(values, 0, wider, 0, values.length);
                values = wider;
            }
            values[column] = row.getValue(i);
        }
        rows.add(values);
        // Compared with the count taken before the loop, so any new column makes this a structure
        // change.
        fire(names.size() > columnCount);
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return names.size();
    }

    public Object getColumnName(int column) {
        return names.get(column);
    }

    public Class getColumnClass(int column) {
        return (Class) classes.get(column);
    }

    public boolean hasValue(int row, int column) {
        return getValueAt(row, column) != null;
    }

    /**
     * A row added before its column was gives null there.
     */
    public Object getValueAt(int row, int column) {
        Object[] values = (Object[]) rows.get(row);
        return column < values.length ? values[column] : null;
    }

    public void addDataListener(DataListener listener) {
        if (listeners == null) {
            listeners = new Vector();
        }
        listeners.add(listener);
    }

    private void fire(boolean structure) {
        if (listeners == null) {
            return;
        }
        DataEvent event = new DataEvent(this);
        for (int i = 0; i < listeners.size(); i++) {
            DataListener listener = (DataListener) listeners.get(i);
            if (structure) {
                listener.onStructureChanged(event);
            } else {
                listener.onDataChanged(event);
            }
        }
    }
}
