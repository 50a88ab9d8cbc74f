package com.daltevex.slider.model;

import com.daltevex.util.range.DefaultRange;
import com.daltevex.util.range.Range;

/**
 * A move of a slider's range: its new lower and upper ends, the ends before the move, and who
 * moved it.
 */
public class RangeChangeEvent {

    private final RangeSliderModel model;
    private final Object source;
    private final double min, max, oldMin, oldMax;

    /**
     * The new ends come before the old ones; swapping the pairs would show listeners the move
     * backwards.
     */
    public RangeChangeEvent(RangeSliderModel model, Object source, double min, double max, double oldMin, double oldMax) {
        this.model = model;
        this.source = source;
        this.min = min;
        this.max = max;
        this.oldMin = oldMin;
        this.oldMax = oldMax;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getOldMin() {
        return oldMin;
    }

    public double getOldMax() {
        return oldMax;
    }

    /**
     * The range after the move.
     */
    public Range getRange() {
        // A new range is built on each call from the new ends.
        return new DefaultRange(min, max);
    }
}
