/*
 * Adapts a Swing TableModel to DataTable by passing each call straight through, while
 * AbstractDataTable adds lookup by name and Column views.
 */
package com.daltevex.data.adapter;

import com.daltevex.data.AbstractDataTable;
import com.daltevex.data.DataModel;

import javax.swing.table.TableModel;

/**
 * A data table over a Swing table model; a null cell holds no value.
 */
public class TableModelAdapter extends AbstractDataTable implements DataModel {

    private final TableModel model;

    public TableModelAdapter(TableModel model) {
        this.model = model;
    }

    public int getRowCount() {
        return model.getRowCount();
    }

    public int getColumnCount() {
        return model.getColumnCount();
    }

    public Object getColumnName(int column) {
        // Swing gives a String name, which getColumnIndex compares with equals.
        return model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    public boolean hasValue(int row, int column) {
        // Reads the cell once just to test it, so a following getValueAt reads it again.
        return model.getValueAt(row, column) != null;
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(row, column);
    }
}
