package com.daltevex.slider.model;

import com.daltevex.util.range.DefaultRange;
import com.daltevex.util.range.Range;

/**
 * A move of a slider's range. minX and minY are the new lower and upper ends of the range, maxX
 * and maxY the ends before the move; source is who moved it.
 */
public class RangeChangeEvent {

    private final RangeSliderModel model;
    private final Object source;
    private final double minX, minY, maxX, maxY;

    public RangeChangeEvent(RangeSliderModel model, Object source, double minX, double minY, double maxX, double maxY) {
        this.model = model;
        this.source = source;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public double getMinX() {
        return minX;
    }

    public double getMinY() {
        return minY;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() {
        return maxY;
    }

    /**
     * The range after the move.
     */
    public Range getRange() {
        return new DefaultRange(minX, minY);
    }
}
