/*
 * Passes the view the indices of the table's numeric columns, in table order.
 */
package com.daltevex.data.matrix;

import com.daltevex.data.DataTable;
import com.daltevex.data.view.DataViewImpl;

/**
 * The columns of a table whose class is a Number, in table order.
 */
public class DefaultMatrixModel extends DataViewImpl implements MatrixModel {

    public DefaultMatrixModel(DataTable data) {
        super(data, numericColumns(data));
    }

    /**
     * Fills an array as long as the table is wide, then copies only its first count entries. For
     * example, columns of classes String, Integer and Double give {1, 2}.
     */
    private static int[] numericColumns(DataTable data) {
        int count = 0;
        int[] columns = new int[data.getColumnCount()];
        for (int column = 0; column < columns.length; column++) {
            if (Number.class.isAssignableFrom(data.getColumnClass(column))) {
                columns[count++] = column;
            }
        }
        int[] numeric = new int[count];
        System.arraycopy(columns, 0, numeric, 0, count);
        return numeric;
    }
}
