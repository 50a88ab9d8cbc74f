/*
 * Maps each view column to a column of an underlying table through an index array and passes rows
 * through unchanged; the loaded table model, the metadata and each series all read through this
 * view rather than the table itself.
 */
package com.daltevex.data.view;

import com.daltevex.data.AbstractDataTable;
import com.daltevex.data.DataTable;
import com.daltevex.data.DataTableModel;
import com.daltevex.data.column.DataTableColumn;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.source.Metadata;

import java.awt.Container;

import javax.swing.table.TableModel;

/**
 * A view of some or all columns of a table; it reads the table's cells as they are.
 */
public class DataViewImpl extends AbstractDataTable implements DataView {

    private final DataTable table;
    /**
     * Entry i is the table column shown as view column i, so with {3, 0} view column 0 reads table
     * column 3.
     */
    private final int[] columns;

    public DataViewImpl(DataTable table) {
        this(table, allColumns(table));
    }

    /**
     * A view of the given columns of the table, in that order.
     */
    protected DataViewImpl(DataTable table, int[] columns) {
        this.table = table;
        this.columns = columns;
    }

    public int getRowCount() {
        // Rows are not filtered, so the row count and the row indices are the table's own.
        return table.getRowCount();
    }

    public int getColumnCount() {
        return columns.length;
    }

    public Object getColumnName(int column) {
        return table.getColumnName(columns[column]);
    }

    public Class getColumnClass(int column) {
        return table.getColumnClass(columns[column]);
    }

    public boolean hasValue(int row, int column) {
        return table.hasValue(row, columns[column]);
    }

    public Object getValueAt(int row, int column) {
        return table.getValueAt(row, columns[column]);
    }

    public TableModel load(Container parent) {
        return new DataTableModel(this);
    }

    public Metadata getMetadata(Object application) {
        return new Metadata(this);
    }

    /**
     * The series is built over this view, so the column index is a view column, not a table
     * column.
     */
    public NumericColumn getSeries(int column) {
        return new DataTableColumn(this, column);
    }

    /**
     * Builds the identity mapping {0, 1, ..., n-1}, so the public constructor shows every column
     * in table order.
     */
    private static int[] allColumns(DataTable table) {
        int[] columns = new int[table.getColumnCount()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = i;
        }
        return columns;
    }
}
