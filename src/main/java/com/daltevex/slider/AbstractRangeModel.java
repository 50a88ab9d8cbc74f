package com.daltevex.slider;

import com.daltevex.slider.model.RangeSliderModel;
import com.daltevex.util.label.LabelProvider;
import com.daltevex.util.range.DefaultRange;
import com.daltevex.util.range.Range;

/**
 * The parts of a range slider model that follow from its bounds and its range: the widths, the
 * range as a value, and the bounds as its boundaries and limits. The range may be as narrow as
 * nothing and as wide as the bounds.
 */
public abstract class AbstractRangeModel implements RangeSliderModel {

    public double getAmount() {
        // abs makes the width independent of which end is larger: a range from 8 to 3 gives 5.
        return Math.abs(getRangeMax() - getRangeMin());
    }

    public double getSpan() {
        return Math.abs(getMax() - getMin());
    }

    public double getMinWidth() {
        // Zero, so both ends of the range may meet.
        return 0;
    }

    public double getMaxWidth() {
        // The range may cover the whole span but no more.
        return getSpan();
    }

    public Range getValue() {
        // A new DefaultRange on each call, built from the ends at that moment.
        return new DefaultRange(getRangeMin(), getRangeMax());
    }

    public double getMinBoundary() {
        return getMin();
    }

    public double getMaxBoundary() {
        return getMax();
    }

    public double getMinLimit() {
        return getMin();
    }

    public double getMaxLimit() {
        return getMax();
    }

    /**
     * The provider of the labels of the values, or null for plain numbers.
     */
    public LabelProvider getLabelProvider() {
        return null;
    }
}
