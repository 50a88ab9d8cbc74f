package com.daltevex.data.column.numeric;

import com.daltevex.data.column.Column;

/**
 * A column whose values are numbers, read as doubles where a row holds a value.
 */
public interface NumericColumn extends Column {

    /**
     * Meaningful where hasValue holds; DataTableColumn gives NaN elsewhere.
     */
    public double getDouble(int row);
}
