package com.daltevex.slider.model;

import com.daltevex.util.range.Range;

/**
 * The model of a range slider: a range (rangeMin to rangeMax) that moves within the slider's
 * bounds (min to max). When min is greater than max the slider is inverted and its values run
 * down along the track.
 */
public interface RangeSliderModel {

    public double getMin();

    public double getMax();

    public double getRangeMin();

    public double getRangeMax();

    /**
     * RangeModel returns true exactly when getMin() is greater than getMax().
     */
    public boolean isInverted();

    /**
     * The width of the range, never negative.
     */
    public double getAmount();

    /**
     * The width of the bounds, never negative.
     */
    public double getSpan();

    /**
     * The narrowest width the range may be dragged to.
     */
    public double getMinWidth();

    /**
     * The widest width the range may be dragged to.
     */
    public double getMaxWidth();

    /**
     * The range as a value, from rangeMin to rangeMax.
     */
    public Range getValue();

    /**
     * Moves the range; source is who moved it, and the listeners are told only of a real change.
     */
    public void setRange(Object source, double rangeMin, double rangeMax);

    /**
     * In RangeModel, listeners are told in the order they were added, and none can be removed.
     */
    public void addListener(RangeChangeListener listener);
}
