/*
 * Column view of a table: for each displayed column index it gives the title, data column, format
 * and renderer, and it lets callers register for changes to the column set.
 */
package com.daltevex.application.info.scope.v3.table;

import java.text.Format;

import javax.swing.table.TableCellRenderer;

import com.daltevex.data.column.Column;

public interface ScopeColumns {
    public String getColumnTitle(int index);

    public void addListener(ColumnEventListener listener);

    public Column getColumn(int columnIndex);

    public int getColumnCount();

    Format getFormat(int columnIndex);

    TableCellRenderer getRenderer(int columnIndex);
}
