/*
 * Read-only string table handed to the delimited exporter. The constructor tests each source row
 * once against the column model and keeps the indices of visible rows, so the file reflects
 * visibility when the table was built. Cell reads translate the view row through that list to the
 * source row and render values through the column's format, the default-locale number format or
 * toString.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.table.ScopeColumns;
import com.daltevex.data.AbstractDataTable;
import com.daltevex.data.DataTable;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Same as the copy view, but rows are picked by the column model's isRowVisible instead of the
 * selection.
 */
class ExportTableModel extends AbstractDataTable {

  public ExportTableModel(ExportAction exportaction, DataTable dataTable, ScopeColumns scopecolumns, ColumnModel columnmodel) {
    owner = exportaction;
    columns = scopecolumns;
    rowIndices = new ArrayList();
    // Example: 6 source rows with rows 0, 2 and 5 visible give rowIndices [0, 2, 5] and a row
    // count of 3; view row 2 reads source row 5.
    for (int i = 0; i < dataTable.getRowCount(); i++) {
      if (columnmodel.isRowVisible(i)) {
        rowIndices.add(new Integer(i));
      }
    }

  }

  /**
   * Asks the column about the same mapped source row that getValueAt reads.
   */
  public boolean hasValue(int row, int column) {
    return columns.getColumn(column).hasValue(((Integer) rowIndices.get(row)).intValue());
  }

  public Object getValueAt(int row, int column) {
    Object value = columns.getColumn(column).getValue(((Integer) rowIndices.get(row)).intValue());
    Format format = columns.getFormat(column);
    // Nulls pass through unformatted; every other value leaves as a String, which matches
    // getColumnClass.
    if (format != null && value != null) {
      value = format.format(value);
    } else if (value != null) {
      if (value instanceof Number) {
        value = NumberFormat.getInstance().format(value);
      } else {
        value = value.toString();
      }
    }
    return value;
  }

  public Object getColumnName(int column) {
    return columns.getColumnTitle(column);
  }

  public Class getColumnClass(int column) {
    return String.class;
  }

  public int getRowCount() {
    return rowIndices.size();
  }

  public int getColumnCount() {
    return columns.getColumnCount();
  }

  private ArrayList rowIndices;
  private ScopeColumns columns;
  final ExportAction owner;
}
