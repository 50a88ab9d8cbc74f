package com.daltevex.data;

import javax.swing.table.AbstractTableModel;

/**
 * A Swing table model over a data table; a cell with no value reads as null.
 */
public class DataTableModel extends AbstractTableModel {

    private final DataTable table;

    public DataTableModel(DataTable table) {
        this.table = table;
    }

    public int getRowCount() {
        return table.getRowCount();
    }

    public int getColumnCount() {
        return table.getColumnCount();
    }

    public String getColumnName(int column) {
        // String.valueOf turns a null name into the text "null" rather than failing.
        return String.valueOf(table.getColumnName(column));
    }

    public Class getColumnClass(int column) {
        return table.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        // Asks hasValue first, so JTable sees null for every cell the table marks as empty.
        return table.hasValue(row, column) ? table.getValueAt(row, column) : null;
    }
}
