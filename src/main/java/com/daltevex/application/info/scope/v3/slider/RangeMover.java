/*
 * Applies slider requests to a range model and keeps the results inside its min and max. Setting
 * either end also widens or narrows a second, linked range by the same width. Stepping shifts the
 * window by its own width, and moveRange shifts it without changing the width. The two end setters
 * move both ends symmetrically about the centre. Every change goes through setRange with this
 * mover as the source.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.slider.model.RangeSliderModel;

public class RangeMover implements RangeAdjuster {
    private final RangeSliderModel range;
    private final RangeSliderModel linkedRange;

    public RangeMover(RangeSliderModel range, RangeSliderModel linkedRange) {
        this.range = range;
        this.linkedRange = linkedRange;
    }

    public void stepLower() {
        // Steps down by one window width, stopping at min: with min 0 and range [3,8], amount 5,
        // low becomes -2, is clamped to 0, and the result is [0,5].
        double low = range.getRangeMin() - range.getAmount();
        if (low < range.getMin()) {
            low = range.getMin();
        }

        double high = low + range.getAmount();

        range.setRange(this, low, high);
    }

    public void stepHigher() {
        // Steps up by one width but keeps the whole window under max: with max 10 and range [3,8],
        // low 8 would end at 13, so low becomes 5 and the result is [5,10].
        double low = range.getRangeMin() + range.getAmount();
        if (low + range.getAmount() > range.getMax()) {
            low = range.getMax() - range.getAmount();
        }

        double high = low + range.getAmount();

        range.setRange(this, low, high);
    }

    /**
     * Move left handle and right handle the same amount
     */

    public void moveRange(double low, double high) {
        // The width is kept: requesting [-5,15] with bounds 0 to 100 gives [0,20], and [90,110]
        // gives [80,100].
        double offset = high - low;

        if (low < range.getMin()) {
            low = range.getMin();
            high = low + offset;
        }

        if (high > range.getMax()) {
            high = range.getMax();
            low = high - offset;
        }

        range.setRange(this, low, high);
    }

    /**
     * Set left handle value
     */

    public void setLowerValue(double low) {
        if (low < range.getMin()) {
            low = range.getMin();
        }

        if (low > range.getRangeMax()) {
            low = range.getRangeMax();
        }

        // Lowering the low end by d raises the high end by d: from [10,20], low 8 gives offset 2
        // and high 22, so the range grows about its centre.
        double offset = range.getRangeMin() - low;
        double high = range.getRangeMax() + offset;
        if (high > range.getMax()) {
            high = range.getMax();
        }
        if (high < low) {
            high = low;
        }

        // Captured just before setRange so the width change can be measured against the model's
        // values after the call.
        double rangeMin = range.getRangeMin();
        double rangeMax = range.getRangeMax();

        range.setRange(this, low, high);

        // Half the width change is applied to each side of the linked range, so its width changes
        // by the same total: going from [10,20] to [8,22] gives 2, and each linked end moves out
        // by 2.
        double extentOffset = ((range.getRangeMax() - range.getRangeMin()) - (rangeMax - rangeMin)) / 2.0;

        double linkedRangeMin = linkedRange.getRangeMin() - extentOffset;
        double linkedRangeMax = linkedRange.getRangeMax() + extentOffset;

        // If the linked range would pass both bounds, it becomes exactly min to max. If it passes
        // only one, it is shifted back inside with its width kept, and then the low end is clamped
        // again in case the range is still wider than the bounds.
        if (linkedRangeMin < linkedRange.getMin() && linkedRangeMax > linkedRange.getMax()) {
            // Fix min and max
            linkedRangeMin = linkedRange.getMin();
            linkedRangeMax = linkedRange.getMax();
        } else {
            if (linkedRangeMin < linkedRange.getMin()) {
                double offset2 = linkedRange.getMin() - linkedRangeMin;
                linkedRangeMax += offset2;
                linkedRangeMin = linkedRange.getMin();
            } else if (linkedRangeMax > linkedRange.getMax()) {
                double offset2 = linkedRange.getMax() - linkedRangeMax;
                linkedRangeMin += offset2;
                linkedRangeMax = linkedRange.getMax();
            }

            if (linkedRangeMin < linkedRange.getMin()) {
                linkedRangeMin = linkedRange.getMin();
            }
        }

        linkedRange.setRange(this, linkedRangeMin, linkedRangeMax);
    }

    /**
     * Set right handle value
     */

    public void setUpperValue(double high) {
        if (high > range.getMax()) {
            high = range.getMax();
        }

        if (high < range.getRangeMin()) {
            high = range.getRangeMin();
        }

        // Mirror of setLowerValue: raising high by d lowers low by d, so from [10,20], high 23
        // gives low 7.
        double offset = range.getRangeMax() - high;
        double low = range.getRangeMin() + offset;
        if (low < range.getMin()) {
            low = range.getMin();
        }
        if (low > high) {
            low = high;
        }

        double rangeMin = range.getRangeMin();
        double rangeMax = range.getRangeMax();

        range.setRange(this, low, high);

        double extentOffset = ((range.getRangeMax() - range.getRangeMin()) - (rangeMax - rangeMin)) / 2.0;

        double linkedRangeMin = linkedRange.getRangeMin() - extentOffset;
        double linkedRangeMax = linkedRange.getRangeMax() + extentOffset;

        if (linkedRangeMin < linkedRange.getMin() && linkedRangeMax > linkedRange.getMax()) {
            // Fix min and max
            linkedRangeMin = linkedRange.getMin();
            linkedRangeMax = linkedRange.getMax();
        } else {
            if (linkedRangeMin < linkedRange.getMin()) {
                double offset2 = linkedRange.getMin() - linkedRangeMin;
                linkedRangeMax += offset2;
                linkedRangeMin = linkedRange.getMin();
            } else if (linkedRangeMax > linkedRange.getMax()) {
                double offset2 = linkedRange.getMax() - linkedRangeMax;
                linkedRangeMin += offset2;
                linkedRangeMax = linkedRange.getMax();
            }

            if (linkedRangeMin < linkedRange.getMin()) {
                linkedRangeMin = linkedRange.getMin();
            }
        }

        linkedRange.setRange(this, linkedRangeMin, linkedRangeMax);
    }

}
