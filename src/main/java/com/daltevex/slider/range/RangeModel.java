/*
 * Holds a slider's fixed bounds and its movable range, which starts as the whole bounds. setRange
 * replaces both ends at once and, only when an end differs, hands every registered listener one
 * event with the source and the new and previous ends.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.AbstractRangeModel;
import com.daltevex.slider.model.RangeChangeEvent;
import com.daltevex.slider.model.RangeChangeListener;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A range slider model over the bounds min to max; the range starts as the whole of them.
 */
public class RangeModel extends AbstractRangeModel {

    private final double min, max;
    private double rangeMin, rangeMax;
    private final Vector listeners;

    public RangeModel(double min, double max) {
        this.min = min;
        this.max = max;
        rangeMin = min;
        rangeMax = max;
        listeners = new Vector();
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getRangeMin() {
        return rangeMin;
    }

    public double getRangeMax() {
        return rangeMax;
    }

    /**
     * Bounds given high to low, as in new RangeModel(10, 0), make the model inverted; neither the
     * bounds nor the range ends are reordered.
     */
    public boolean isInverted() {
        return min > max;
    }

    public void setRange(Object source, double rangeMin, double rangeMax) {
        // The doubles are compared exactly, so setting the same ends again fires nothing.
        if (this.rangeMin != rangeMin || this.rangeMax != rangeMax) {
            // These are kept before the fields are overwritten so that the event can report the
            // ends before the move.
            final double oldMin = this.rangeMin;
            final double oldMax = this.rangeMax;
            this.rangeMin = rangeMin;
            this.rangeMax = rangeMax;
            fireChange(new RangeChangeEvent(this, source, rangeMin, rangeMax, oldMin, oldMax));
        }
    }

    public void addListener(RangeChangeListener listener) {
        listeners.addElement(listener);
    }

    private void fireChange(RangeChangeEvent e) {
        for (Enumeration en = listeners.elements(); en.hasMoreElements(); ) {
            ((RangeChangeListener) en.nextElement()).rangeChanged(e);
        }
    }
}
