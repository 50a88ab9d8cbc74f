package com.daltevex.data.analysis.statistics;

/**
 * Statistics over the values of a column.
 */
public class ColumnStatistics {

    private ColumnStatistics() {
    }

    /**
     * The smallest value, or null when no row has one.
     */
    public static Double getMin(ColumnValueSource source) {
        return extreme(source, false);
    }

    /**
     * The largest value, or null when no row has one.
     */
    public static Double getMax(ColumnValueSource source) {
        return extreme(source, true);
    }

    /**
     * Strict comparison keeps the earlier of equal values; the first held value starts the search,
     * so rows without one never count.
     */
    private static Double extreme(ColumnValueSource source, boolean largest) {
        Double extreme = null;
        for (int row = 0; row < source.getCount(); row++) {
            if (source.hasValue(row)) {
                final double value = source.getValue(row);
                if (extreme == null || (largest ? value > extreme.doubleValue() : value < extreme.doubleValue())) {
                    extreme = new Double(value);
                }
            }
        }
        return extreme;
    }
}
