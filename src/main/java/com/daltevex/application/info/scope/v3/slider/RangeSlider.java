/*
 * Holds a range selection inside fixed bounds, together with the data columns and transform it was
 * built with, and tells registered listeners when the selection changes. Bounds and width limits
 * come from the initial Range and are set only in the constructor. The selection moves through
 * setRange or clampToBounds, and each of these fires a RangeChangeEvent only when a value actually
 * changed. Bounds may be given with start greater than end; isInverted is then true and
 * clampToBounds takes its inverted branch.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.data.column.Column;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.source.series.transform.Transform;
import com.daltevex.util.label.LabelProvider;
import com.daltevex.slider.AbstractRangeModel;
import com.daltevex.slider.model.RangeChangeEvent;
import com.daltevex.slider.model.RangeChangeListener;
import com.daltevex.util.range.Range;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a range model useful for modifying Sliders.
 */

public class RangeSlider extends AbstractRangeModel implements DataRangeModel {
    /**
     * amount is the absolute width of the selection as last set by the constructor or setRange;
     * maxWidth is the absolute distance between the bounds, and minWidth is zero.
     */
    private double rangeMin, rangeMax, amount, min, max, minWidth, maxWidth;
    private Vector listeners;
    private NumericColumn dataSet;
    private NumericColumn secondaryDataSet;
    private Transform transform;
    private Column filter;

    public RangeSlider(Range initialValues) {
        min = initialValues.getStart();
        max = initialValues.getEnd();
        rangeMin = initialValues.getStart();
        rangeMax = initialValues.getEnd();

        // Start 5 and end 15 give amount 10 and maxWidth 10, whichever way round they are given.
        amount = Math.max(rangeMin, rangeMax) - Math.min(rangeMin, rangeMax);
        minWidth = 0;
        maxWidth = Math.max(min, max) - Math.min(min, max);
        listeners = new Vector();
    }

    /**
     * The data columns, filter and transform are only stored and returned; the one-argument
     * constructor leaves them null, so getDataSize then throws NullPointerException.
     */
    public RangeSlider(NumericColumn dataSet, NumericColumn secondaryDataSet, Column filter, Range initialValues, Transform transform) {
        this(initialValues);
        this.dataSet = dataSet;
        this.secondaryDataSet = secondaryDataSet;
        this.filter = filter;
        this.transform = transform;
    }

    /**
     * Returns the number of rows of the data set.
     */
    @Override
    public int getDataSize() {
        return dataSet.getRowCount();
    }

    /**
     * Returns the secondary data set.
     */
    @Override
    public NumericColumn getSecondaryDataSet() {
        return secondaryDataSet;
    }

    @Override
    public Column getFilter() {
        return filter;
    }

    /**
     * Sets the current range bounds and notifies the listeners if they changed.
     */
    public void setRange(Object source, double rangeMin, double rangeMax) {
        // Doubles are compared exactly, so any different value, however small, fires an event.
        if ((this.rangeMin != rangeMin) || (this.rangeMax != rangeMax)) {
            double oldValue = this.rangeMin;
            // The event's old extent is the previous rangeMax, not a width, which matches the new
            // values passed beside it.
            double oldExtent = this.rangeMax;

            this.rangeMin = rangeMin;
            this.rangeMax = rangeMax;
            // The width is taken as an absolute value so it stays positive for inverted bounds.
            amount = Math.max(rangeMin, rangeMax) - Math.min(rangeMin, rangeMax);

            fireChange(new RangeChangeEvent(this, source, this.rangeMin, this.rangeMax, oldValue, oldExtent));
            
        }
    }

    /**
     * Returns the amount
     */
    @Override
    public double getAmount() {
        return amount;
    }

    /**
     * Returns the current range minimum.
     */
    @Override
    public double getRangeMin() {
        return rangeMin;
    }

    /**
     * Returns the current range maximum. This is the right slider handle's value.
     */
    @Override
    public double getRangeMax() {
        return rangeMax;
    }

    /**
     * Returns the minimum value.
     */
    @Override
    public double getMin() {
        return min;
    }

    /**
     * Returns the maximum value.
     */
    @Override
    public double getMax() {
        return max;
    }

    @Override
    public double getSpan() {
        return Math.max(min, max) - Math.min(min, max);
    }

    @Override
    public double getMinBoundary() {
        return getMin();
    }

    @Override
    public double getMaxBoundary() {
        return getMax();
    }

    @Override
    public double getMinLimit() {
        return getMin();
    }

    @Override
    public double getMaxLimit() {
        return getMax();
    }

    @Override
    public void clampToBounds(Object source) {
        // Saved to compare after the reset and to report as the old values in the event.
        double oldMin = this.rangeMin;
        double oldMax = this.rangeMax;

        if (!isInverted()) {
            double v2 = getMax();
            double v1 = getMin();

            // Trim to maximum
            if (v2 - v1 > getMaxWidth()) {
                v2 = rangeMin + getMaxWidth();
                v1 = rangeMin;

                if (v2 > getMax()) {
                    // Shift left bound to the left since
                    // we were clipped by the maximum bound.
                    v1 -= v2 - getMax();
                    v2 = getMax();
                }
            }
            rangeMax = v2;
            rangeMin = v1;

            if ((rangeMin != oldMin) || (rangeMax != oldMax)) {
                fireChange(new RangeChangeEvent(this, source, rangeMin, rangeMax, oldMin, oldMax));
            }
        } else {
            double v2 = getMax();
            double v1 = getMin();

            // Trim to maximum
            if (v1 - v2 > getMaxWidth()) {
                v2 = rangeMin;
                v1 = rangeMin + getMaxWidth();

                if (v1 > getMin()) {
                    // Shift the other bound since
                    // we were clipped by the minimum bound.
                    v2 -= v1 - getMin();
                    v1 = getMin();
                }
            }
            // Without trimming, rangeMin takes min and rangeMax takes max, so rangeMin stays the
            // larger value.
            rangeMax = v2;
            rangeMin = v1;

            if ((rangeMin != oldMin) || (rangeMax != oldMax)) {
                fireChange(new RangeChangeEvent(this, source, rangeMin, rangeMax, oldMin, oldMax));
            }
        }
    }

    /**
     * Returns the maximum range width
     */
    @Override
    public double getMaxWidth() {
        return maxWidth;
    }

    /**
     * Returns the minimum range width
     */
    @Override
    public double getMinWidth() {
        return minWidth;
    }

    public void addListener(RangeChangeListener listener) {
        // Listeners are kept in registration order and called in that order; duplicates are not
        // filtered, so a listener added twice is told twice.
        listeners.addElement(listener);
    }

    private void fireChange(RangeChangeEvent e) {
        // Listeners run synchronously on the calling thread, after the fields already hold the new
        // values.
        for (Enumeration el = listeners.elements(); el.hasMoreElements(); ) {
            ((RangeChangeListener) el.nextElement()).rangeChanged(e);
        }
    }

    public String toString() {
        return getClass().getName() +
                "[rangeMin=" + rangeMin +
                ",rangeMax=" + rangeMax +
                ",amount=" + amount +
                ",min=" + min +
                ",max=" + max +
                "]";
    }

    /**
     * Returns whether the minimum is greater than the maximum.
     */

    @Override
    public boolean isInverted() {
        return min > max;
    }

    @Override
    public Transform getTransform() {
        return transform;
    }

    @Override
    public NumericColumn getDataSet() {
        return dataSet;
    }

    @Override
    public LabelProvider getLabelProvider() {
        return null;
    }

}
