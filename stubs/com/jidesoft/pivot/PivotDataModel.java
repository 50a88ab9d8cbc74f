package com.jidesoft.pivot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Stand-in for the PivotDataModel of JIDE Pivot Grid (com.jidesoft.pivot), which no package
 * registry serves: a small pivot of a TableModel. One column of the source gives the row keys,
 * another, if any, the column keys, and the numbers of a third are summed per pair of keys. Keys
 * keep the order in which the rows first give them. PivotTablePane shows it and picks the fields.
 */
public class PivotDataModel {
    private final TableModel source;
    private int rowField = -1;
    private int columnField = -1;
    private int dataField = -1;

    private final List rowKeys = new ArrayList();
    private final List columnKeys = new ArrayList();
    private final Map sums = new HashMap();

    /**
     * Starts with the first column that is not all numbers as row field, no column field and the
     * first column of numbers as data field.
     */
    public PivotDataModel(TableModel source) {
        this.source = source;
        for (int column = 0; column < source.getColumnCount(); column++) {
            if (isNumeric(column)) {
                if (dataField < 0) {
                    dataField = column;
                }
            } else if (rowField < 0) {
                rowField = column;
            }
        }
        calculate();
    }

    TableModel getDataSource() {
        return source;
    }

    int getRowField() {
        return rowField;
    }

    int getColumnField() {
        return columnField;
    }

    int getDataField() {
        return dataField;
    }

    /**
     * Sets the source columns of the row keys, the column keys and the values (-1 for none), and
     * sums again.
     */
    void setFields(int rowField, int columnField, int dataField) {
        this.rowField = rowField;
        this.columnField = columnField;
        this.dataField = dataField;
        calculate();
    }

    List getRowKeys() {
        return rowKeys;
    }

    List getColumnKeys() {
        return columnKeys;
    }

    /**
     * The sum of the numbers with these keys, or null when there are none.
     */
    Double getSum(Object rowKey, Object columnKey) {
        return (Double) sums.get(Arrays.asList(new Object[]{rowKey, columnKey}));
    }

    private void calculate() {
        rowKeys.clear();
        columnKeys.clear();
        sums.clear();
        for (int row = 0; row < source.getRowCount(); row++) {
            final Object rowKey = rowField < 0 ? null : source.getValueAt(row, rowField);
            final Object columnKey = columnField < 0 ? null : source.getValueAt(row, columnField);
            if (!rowKeys.contains(rowKey)) {
                rowKeys.add(rowKey);
            }
            if (!columnKeys.contains(columnKey)) {
                columnKeys.add(columnKey);
            }
            final Object value = dataField < 0 ? null : source.getValueAt(row, dataField);
            if (value instanceof Number) {
                final List key = Arrays.asList(new Object[]{rowKey, columnKey});
                final Double sum = (Double) sums.get(key);
                sums.put(key, new Double((sum == null ? 0 : sum.doubleValue()) + ((Number) value).doubleValue()));
            }
        }
    }

    /**
     * Whether every value of the column is a number; a column without values is not.
     */
    private boolean isNumeric(int column) {
        boolean numbers = false;
        for (int row = 0; row < source.getRowCount(); row++) {
            final Object value = source.getValueAt(row, column);
            if (value != null) {
                if (!(value instanceof Number)) {
                    return false;
                }
                numbers = true;
            }
        }
        return numbers;
    }
}
