/*
 * Copies the held flags and doubles of another series into arrays in the constructor. Later reads
 * then make no call to the source and do not see later changes to it.
 */
package com.daltevex.data.source.series;

import com.daltevex.data.column.numeric.AbstractNumericColumn;
import com.daltevex.data.column.numeric.NumericColumn;

/**
 * A series whose values are read once, when it is made, and kept.
 */
public class BufferedDataSeries extends AbstractNumericColumn {

    private final double[] values;
    /**
     * The flags are kept apart from the values because a held value may itself be NaN.
     */
    private final boolean[] defined;

    public BufferedDataSeries(NumericColumn series) {
        super(series);
        values = new double[series.getRowCount()];
        defined = new boolean[values.length];
        for (int row = 0; row < values.length; row++) {
            defined[row] = series.hasValue(row);
            if (defined[row]) {
                values[row] = series.getDouble(row);
            }
        }
    }

    public boolean hasValue(int row) {
        return defined[row];
    }

    public double getDouble(int row) {
        return defined[row] ? values[row] : Double.NaN;
    }
}
