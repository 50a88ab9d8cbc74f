package com.jidesoft.pivot;

import javax.swing.table.AbstractTableModel;

/**
 * Part of the PivotTablePane stand-in: the pivot as a table, the row keys in the first column and
 * the sums under their column keys.
 */
class PivotResultModel extends AbstractTableModel {
    private final PivotDataModel model;

    PivotResultModel(PivotDataModel model) {
        this.model = model;
    }

    public int getRowCount() {
        return model.getRowKeys().size();
    }

    public int getColumnCount() {
        return model.getColumnKeys().size() + 1;
    }

    public String getColumnName(int column) {
        if (column == 0) {
            return name(model.getRowField());
        }
        final Object key = model.getColumnKeys().get(column - 1);
        return model.getColumnField() < 0 ? "Sum of " + name(model.getDataField()) : key == null ? "" : key.toString();
    }

    public Object getValueAt(int row, int column) {
        final Object rowKey = model.getRowKeys().get(row);
        return column == 0 ? rowKey : model.getSum(rowKey, model.getColumnKeys().get(column - 1));
    }

    private String name(int field) {
        return field < 0 ? "" : model.getDataSource().getColumnName(field);
    }
}
