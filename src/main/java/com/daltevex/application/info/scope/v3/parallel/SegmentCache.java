/*
 * Maps each row to its line segment in the view's current pixel coordinates and keeps the result
 * per row, including null for rows that give no segment. Entries depend on the view's width and
 * height, so clearCache must run before segments are read at a new size.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.data.column.numeric.NumericColumn;

import java.util.HashMap;
import java.util.Map;

class SegmentCache {
    final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner;
    private Map cache;

    public SegmentCache(final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner) {
        this.owner = owner;
        cache = new HashMap();
    }

    public Segment getSegment(int row) {
        // containsKey is used rather than a null check, so rows cached as null are not computed
        // again.
        if (cache.containsKey(row)) {
            return (Segment) cache.get(row);
        }

        Segment segment = null;
        NumericColumn firstSeries = owner.model.getFirstSeries();
        NumericColumn secondSeries = owner.model.getSecondSeries();

        if (firstSeries.hasValue(row) || secondSeries.hasValue(row)) {

            double x = firstSeries.getDouble(row);
            double y = secondSeries.getDouble(row);

            // Both doubles are read even when one side is undefined, and a NaN on either side
            // leaves the segment null.
            if (!Double.isNaN(x) && !Double.isNaN(y)) {
                int begin = 0;
                // Uses the same mapping as ParallelView2.toScreenY, so the range from min to max
                // lands on pixel rows height-2 up to 1.
                int lineBegin = owner.getHeight() - 2 - (int) ((x - owner.model.getFirstMin()) * ((owner.getHeight() - 3) / (owner.model.getFirstMax() - owner.model.getFirstMin())));

                int end = owner.getWidth() - 1;
                int lineEnd = owner.getHeight() - 2 - (int) ((y - owner.model.getSecondMin()) * ((owner.getHeight() - 3) / (owner.model.getSecondMax() - owner.model.getSecondMin())));

                // Only one side defined: shrink to a one-pixel stub on that side
                if (firstSeries.hasValue(row)) {
                    // With width 200, a row defined only on the first side gives (0,y)-(1,y), and
                    // one defined only on the second gives (198,y)-(199,y).
                    if (!secondSeries.hasValue(row)) {
                        lineEnd = lineBegin;
                        end = begin + 1;
                    }
                } else {
                    lineBegin = lineEnd;
                    begin = end - 1;
                }

                segment = new Segment(begin, lineBegin, end, lineEnd);
            }
        }

        cache.put(row, segment);
        return segment;
    }

    public void clearCache() {
        cache.clear();
    }
}
