/*
 * Read-only table view of only the selected rows, built for clipboard copy. The constructor scans
 * the source table once and records each selected row index, so later selection changes do not
 * alter it. Cell reads map the view row through that list into the scope columns and render each
 * non-null value as text.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.table.ScopeColumns;
import com.daltevex.data.AbstractDataTable;
import com.daltevex.data.DataTable;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;

class CopyTableModel extends AbstractDataTable {

  public CopyTableModel(CopyAction copyaction, DataTable dataTable, ScopeColumns scopecolumns, SelectionModel selectionmodel) {
    owner = copyaction;
    columns = scopecolumns;
    // Example: source rows 0 to 4 with rows 1 and 3 selected give rowIndices [1, 3], so
    // getRowCount is 2 and view row 1 reads source row 3.
    rowIndices = new ArrayList();
    for (int i = 0; i < dataTable.getRowCount(); i++) {
      if (selectionmodel.isSelected(i)) {
        rowIndices.add(new Integer(i));
      }
    }

  }

  public boolean hasValue(int row, int column) {
    return columns.getColumn(column).hasValue(((Integer) rowIndices.get(row)).intValue());
  }

  /**
   * A column format takes precedence; without one, numbers use the default-locale NumberFormat
   * (1234.5 becomes "1,234.5" in an English locale) and other objects use toString. Null is
   * returned unchanged.
   */
  public Object getValueAt(int row, int column) {
    Object value = columns.getColumn(column).getValue(((Integer) rowIndices.get(row)).intValue());
    Format format = columns.getFormat(column);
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

  /**
   * Reports String for every column because getValueAt turns each non-null value into text.
   */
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
  final CopyAction owner;
}
