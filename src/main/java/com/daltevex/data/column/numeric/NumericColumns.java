package com.daltevex.data.column.numeric;

import java.util.Arrays;

/**
 * Statistics of the rows of a numeric column that hold a value; NaN when none does.
 */
public class NumericColumns {

    public static double getMinimum(NumericColumn column) {
        double[] values = values(column);
        // The values are sorted, so the minimum is first and the maximum last.
        return values.length > 0 ? values[0] : Double.NaN;
    }

    public static double getMaximum(NumericColumn column) {
        double[] values = values(column);
        return values.length > 0 ? values[values.length - 1] : Double.NaN;
    }

    public static double mean(NumericColumn column) {
        double[] values = values(column);
        double sum = 0;
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
        }
        // With no values this is 0 / 0, which gives NaN.
        return sum / values.length;
    }

    /**
     * The middle value, or the mean of the two middle values for an even count.
     */
    public static double median(NumericColumn column) {
        double[] values = values(column);
        if (values.length == 0) {
            return Double.NaN;
        }
        int middle = values.length / 2;
        // 1, 3, 5 gives 3; 1, 3, 5, 7 gives (3 + 5) / 2 = 4.
        return values.length % 2 == 1 ? values[middle] : (values[middle - 1] + values[middle]) / 2;
    }

    /**
     * The values held, sorted.
     */
    private static double[] values(NumericColumn column) {
        double[] values = new double[column.getRowCount()];
        int count = 0;
        for (int row = 0; row < values.length; row++) {
            if (column.hasValue(row)) {
                values[count++] = column.getDouble(row);
            }
        }
        // Only the held values are kept, so empty rows never count toward the statistics.
        double[] held = new double[count];
        System.arraycopy(values, 0, held, 0, count);
        Arrays.sort(held);
        return held;
    }
}
