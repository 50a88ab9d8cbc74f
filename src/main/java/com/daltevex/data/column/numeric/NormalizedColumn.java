/*
 * Finds the minimum and maximum of the source's held values once, in the constructor, and then
 * maps each value read linearly onto 0..1 between them.
 */
package com.daltevex.data.column.numeric;

import com.daltevex.data.column.Column;

/**
 * The numbers of a column scaled to 0..1 between their minimum and maximum.
 */
public class NormalizedColumn extends AbstractNumericColumn {

    private double min = Double.POSITIVE_INFINITY;
    private double max = Double.NEGATIVE_INFINITY;

    public NormalizedColumn(Column column) {
        super(column);
        for (int row = 0; row < column.getRowCount(); row++) {
            if (column.hasValue(row)) {
                min = Math.min(min, getSourceValue(row));
                max = Math.max(max, getSourceValue(row));
            }
        }
    }

    public double getDouble(int row) {
        // For example, with a minimum of 2 and a maximum of 10, a source value of 6 gives (6 - 2)
        // / 8 = 0.5.
        return (getSourceValue(row) - min) / (max - min);
    }
}
