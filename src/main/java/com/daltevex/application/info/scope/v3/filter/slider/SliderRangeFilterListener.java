/*
 * Turns range slider moves into incremental hideRow and showRow calls on a column filter. A lower
 * bound moving down shows rows and moving up hides them; the upper bound does the opposite.
 * Because the filter counts hides, every row hidden here must later be shown here exactly once.
 */
package com.daltevex.application.info.scope.v3.filter.slider;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.slider.model.RangeChangeEvent;
import com.daltevex.slider.model.RangeChangeListener;
import com.daltevex.slider.model.RangeSliderModel;

class SliderRangeFilterListener implements RangeChangeListener {

    final RangeSliderModel slider;
    final NumericColumn rowSet;
    final ColumnModel filter;
    /**
     * When true, rows without a value are hidden once the range leaves full span and shown again
     * when it returns; when false they are never touched.
     */
    final boolean inclusive;

    SliderRangeFilterListener(RangeSliderModel slider, NumericColumn rowSet, ColumnModel filter, boolean inclusive) {
        this.slider = slider;
        this.rowSet = rowSet;
        this.filter = filter;
        this.inclusive = inclusive;
    }

    /**
     * Works from the difference between the old and new bounds, so only rows between them are
     * shown or hidden. Example: lower bound 2 to 5 gives minDelta -3, hiding rows with 2 <= v < 5.
     */
    public void rangeChanged(RangeChangeEvent event) {
        final double min, max, minDelta, maxDelta, oldMin, oldMax;
        final boolean minAtStart, oldMinAtStart, maxAtEnd, oldMaxAtEnd;

        // When inverted, the event's ends swap roles and the slider's ends swap, so the same
        // loops below serve both orientations.
        if (!slider.isInverted()) {
            oldMin = event.getOldMin();
            oldMax = event.getOldMax();
            minDelta = oldMin - event.getMin();
            maxDelta = oldMax - event.getMax();
            min = event.getMin();
            max = event.getMax();
            // A bound at the slider's end also covers values beyond that end, so values outside
            // the slider's scale are visible while the range is full.
            minAtStart = min == slider.getMin();
            oldMinAtStart = oldMin == slider.getMin();
            maxAtEnd = max == slider.getMax();
            oldMaxAtEnd = oldMax == slider.getMax();
        } else {
            oldMin = event.getOldMax();
            oldMax = event.getOldMin();
            minDelta = oldMin - event.getMax();
            maxDelta = oldMax - event.getMin();
            min = event.getMax();
            max = event.getMin();
            minAtStart = min == slider.getMax();
            oldMinAtStart = oldMin == slider.getMax();
            maxAtEnd = max == slider.getMin();
            oldMaxAtEnd = oldMax == slider.getMin();
        }

        // A move may not begin and end with both bounds at the ends, and at least one bound has to
        // change.
        assert !minAtStart || !maxAtEnd || !oldMinAtStart || !oldMaxAtEnd;
        assert minDelta != 0 || maxDelta != 0;

        // Only rows inside the band swept by the moved bound change state
        if (minDelta > 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    // Example: lower bound 5 to 2 (minDelta 3) shows rows with 2 <= v < 5; rows at
                    // 5 were already inside.
                    if (v < oldMin && (v >= min || minAtStart)) {
                        filter.showRow(this, i);
                    }
                } else if (inclusive && maxAtEnd && minAtStart) {
                    filter.showRow(this, i);
                }
            }
        } else if (minDelta < 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    if ((v >= oldMin || oldMinAtStart) && v < min) {
                        filter.hideRow(this, i);
                    }
                } else if (inclusive && oldMaxAtEnd && oldMinAtStart) {
                    filter.hideRow(this, i);
                }
            }
        }

        if (maxDelta > 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    // Example: upper bound 8 to 4 (maxDelta 4) hides rows with 4 < v <= 8.
                    if ((v <= oldMax || oldMaxAtEnd) && v > max) {
                        filter.hideRow(this, i);
                    }
                } else if (inclusive && oldMaxAtEnd && oldMinAtStart && minDelta >= 0) {
                    filter.hideRow(this, i);
                }
            }
        } else if (maxDelta < 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    // Example: upper bound 4 to 8 (maxDelta -4) shows rows with 4 < v <= 8.
                    if (v > oldMax && (v <= max || maxAtEnd)) {
                        filter.showRow(this, i);
                    }
                } else if (inclusive && maxAtEnd && minAtStart && minDelta <= 0) {
                    filter.showRow(this, i);
                }
            }
        }
    }
}
