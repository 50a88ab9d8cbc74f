package com.daltevex.treemap.model;

import javax.swing.table.TableModel;

/**
 * The model of a treemap view: its table, with its settings, and the table's columns.
 */
public class TreeMapModel {
    private final TreeMapTableModel tableModel;
    private final Column[] columns;

    public TreeMapModel(TableModel table) {
        tableModel = new TreeMapTableModel(table);
        // One Column per source column, at the same index, so getColumn takes a table column
        // index.
        columns = new Column[table.getColumnCount()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new Column(i, table.getColumnName(i));
        }
    }

    public TreeMapTableModel getTableModel() {
        return tableModel;
    }

    public Column getColumn(int index) {
        return columns[index];
    }
}
