/*
 * Serves legend entries directly from a table, one entry per row. Type, label and target are read
 * from the columns named Type, Label and Target.
 */
package com.daltevex.application.info.scope.v3.legend.table;

import com.daltevex.application.info.scope.v3.legend.LegendSource;
import com.daltevex.data.DataTable;

public class TableLegendSource implements LegendSource {

    private DataTable table;
    private int typeColumn;
    private int labelColumn;
    private int targetColumn;

    public TableLegendSource(DataTable table) {
        this.table = table;

        // Column positions are resolved once here. Each getter casts its cell to String, so these
        // columns must hold strings or nulls, and getCount follows the table's current row count.
        typeColumn = table.getColumnIndex("Type");
        labelColumn = table.getColumnIndex("Label");
        targetColumn = table.getColumnIndex("Target");
    }

    public String getType(int index) {
        return (String) table.getValueAt(index, typeColumn);
    }

    public String getLabel(int index) {
        return (String) table.getValueAt(index, labelColumn);
    }

    public String getTarget(int index) {
        return (String) table.getValueAt(index, targetColumn);
    }

    public int getCount() {
        return table.getRowCount();
    }
}
