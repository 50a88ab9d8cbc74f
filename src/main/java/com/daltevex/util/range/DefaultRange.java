package com.daltevex.util.range;

import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.column.numeric.NumericColumns;
import com.daltevex.data.source.DataSource;

/**
 * A fixed range between two values.
 */
public class DefaultRange implements Range {

    private final double start;
    private final double end;

    /**
     * Start is kept as given even when it is above end; see Range.
     */
    public DefaultRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    /**
     * The range of the values of the source's column with the given key, from the smallest to the
     * largest.
     */
    public DefaultRange(DataSource source, Object key) {
        // The column is looked up by key first, so the key must name a numeric series of the
        // source.
        this(source.getSeries(source.getColumnIndex(key)));
    }

    private DefaultRange(NumericColumn column) {
        this(NumericColumns.getMinimum(column), NumericColumns.getMaximum(column));
    }

    /**
     * The range that covers both ranges.
     */
    public DefaultRange(Range first, Range second) {
        // The union also covers any gap between the two. For example, [0, 1] and [3, 4] give [0,
        // 4], and [2, 5] and [4, 9] give [2, 9].
        this(Math.min(first.getStart(), second.getStart()), Math.max(first.getEnd(), second.getEnd()));
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public String toString() {
        // For example, "com.daltevex.util.range.DefaultRange[start=0.0,end=4.0]".
        return getClass().getName() + "[start=" + start + ",end=" + end + "]";
    }
}
