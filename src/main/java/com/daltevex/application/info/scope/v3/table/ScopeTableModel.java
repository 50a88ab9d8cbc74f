/*
 * Shows the rows of a data table as a read-only Swing table model whose columns, titles and cell
 * values come from a ScopeColumns. The constructor connects listeners to the dataset, filter,
 * columns, colour map and focus model. Each listener turns its event into a table notification,
 * either at once or through markRowsChanged. markRowsChanged widens a shared pending row range and
 * restarts a one-shot 500 ms timer. When the timer fires, DelayedRefreshAction reports that range
 * and resets it.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.data.DataTable;
import com.daltevex.data.ObservableDataset;

import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

public class ScopeTableModel extends AbstractTableModel {
    private DataTable data;
    private ScopeColumns columns;
    private final Timer refreshTimer;

    public ScopeTableModel(DataTable data, ScopeColumns columns, ColorMap colorProvider, SelectionModel selectionModel,
                           ColumnModel filterProvider, final Selection focusModel) {
        this.columns = columns;
        this.data = data;

        refreshTimer = new Timer(500, new DelayedRefreshAction(this));
        refreshTimer.setCoalesce(true);
        refreshTimer.setRepeats(false);

        // A dataset that is not an ObservableDataset gets no DataChangeListener, so its own
        // changes send no table notification.
        if (data instanceof ObservableDataset) {
            ((ObservableDataset) data).addDataListener(new DataChangeListener(this));
        }

        filterProvider.addListener(new VisibilityChangeListener(this));
        columns.addListener(new ColumnChangeHandler(this));
        colorProvider.addListener(new ColorChangeListener(this));
        focusModel.addListener(new SelectionChangeListener(this));
    }

    public int getRowCount() {
        return data.getRowCount();
    }

    public int getColumnCount() {
        return columns.getColumnCount();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columns.getColumnTitle(columnIndex);
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return columns.getColumn(columnIndex).getType();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Negative indices, and rows the column has no value for, both give null.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex >= 0 && rowIndex >= 0) {
            com.daltevex.data.column.Column column = columns.getColumn(columnIndex);
            if (column.hasValue(rowIndex)) {
                return column.getValue(rowIndex);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        throw new UnsupportedOperationException();
    }

    public void refreshAll() {
        fireTableDataChanged();
    }

    /**
     * Widens the pending range of changed rows and refreshes it after a short delay.
     */
    public void markRowsChanged(int start, int end) {
        // Starting from the empty sentinels, calling markRowsChanged(5, 5) and then (2, 2) within
        // 500 ms leaves rows 2 to 5 pending. Each call restarts the timer, so a steady stream of
        // calls keeps putting off the refresh.
        if (start < pendingFirstRow) {
            pendingFirstRow = start;
        }
        if (end > pendingLastRow) {
            pendingLastRow = end;
        }
        refreshTimer.restart();
    }

    /**
     * Stopping the timer does not clear the pending range, so the next markRowsChanged still
     * includes those rows.
     */
    public void cancelRefresh() {
        refreshTimer.stop();
    }

    /**
     * MAX_VALUE and MIN_VALUE mark an empty range, so the first markRowsChanged replaces both
     * ends. They are package-visible so that DelayedRefreshAction can read and reset them.
     */
    int pendingFirstRow = Integer.MAX_VALUE;
    int pendingLastRow = Integer.MIN_VALUE;

}
