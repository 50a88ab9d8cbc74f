package com.daltevex.treemap.model;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * The table a treemap shows, with the settings of how it draws it: the rows of the source table,
 * one cell each.
 */
public class TreeMapTableModel extends AbstractTableModel {
    private final TableModel source;
    /**
     * Each table model owns its own settings, made with it and never replaced.
     */
    private final TreeMapSettings settings = new TreeMapSettings();

    public TreeMapTableModel(TableModel source) {
        this.source = source;
    }

    public TreeMapSettings getSettings() {
        return settings;
    }

    /**
     * Every call reads through to the source table, so counts, names and values follow it as it
     * changes.
     */
    public int getRowCount() {
        return source.getRowCount();
    }

    public int getColumnCount() {
        return source.getColumnCount();
    }

    public String getColumnName(int column) {
        return source.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return source.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return source.getValueAt(row, column);
    }
}
