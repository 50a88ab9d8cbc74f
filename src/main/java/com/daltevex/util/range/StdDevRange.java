package com.daltevex.util.range;

import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.column.numeric.NumericColumns;
import com.daltevex.data.source.DataSource;

/**
 * The range of one standard deviation either side of the mean of a source's column, over the rows
 * that hold a value.
 */
public class StdDevRange extends DefaultRange {

    public StdDevRange(DataSource source, Object key) {
        this(source.getSeries(source.getColumnIndex(key)));
    }

    /**
     * Rows without a value are left out of the deviation, the sum and the count alike.
     */
    private StdDevRange(NumericColumn column) {
        super(NumericColumns.mean(column) - deviation(column), NumericColumns.mean(column) + deviation(column));
    }

    /**
     * This is the population deviation: it divides by the count, not by the count minus one. For
     * values 2 and 4, the mean is 3, the squares sum to 2, and 2 / 2 gives 1, so the range is [2,
     * 4].
     */
    private static double deviation(NumericColumn column) {
        final double mean = NumericColumns.mean(column);
        double sum = 0;
        int count = 0;
        for (int row = 0; row < column.getRowCount(); row++) {
            if (column.hasValue(row)) {
                final double d = column.getDouble(row) - mean;
                sum += d * d;
                count++;
            }
        }
        return Math.sqrt(sum / count);
    }
}
