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
    final boolean inclusive;

    SliderRangeFilterListener(RangeSliderModel slider, NumericColumn rowSet, ColumnModel filter, boolean inclusive) {
        this.slider = slider;
        this.rowSet = rowSet;
        this.filter = filter;
        this.inclusive = inclusive;
    }

    /**
     * Works from the difference between the old and new bounds, so only rows between them are
     * shown or hidden. Example: lower bound 2 to 5 gives rest -3, hiding rows with 2 <= v < 5.
     */
    public void rangeChanged(RangeChangeEvent event) {
        final double min, max, rest, rest2, last, last2;
        final boolean isLastEqualsMin, isMaxEqualsMin, isLast2EqualsMax, isMax2EqualsMax;

        // When inverted, the X and Y values swap roles and the slider's ends swap, so the same
        // loops below serve both orientations.
        if (!slider.isInverted()) {
            last = event.getMaxX();
            last2 = event.getMaxY();
            rest = last - event.getMinX();
            rest2 = last2 - event.getMinY();
            min = event.getMinX();
            max = event.getMinY();
            isLastEqualsMin = min == slider.getMin();
            isMaxEqualsMin = last == slider.getMin();
            isLast2EqualsMax = max == slider.getMax();
            isMax2EqualsMax = last2 == slider.getMax();
        } else {
            last = event.getMaxY();
            last2 = event.getMaxX();
            rest = last - event.getMinY();
            rest2 = last2 - event.getMinX();
            min = event.getMinY();
            max = event.getMinX();
            isLastEqualsMin = min == slider.getMax();
            isMaxEqualsMin = last == slider.getMax();
            isLast2EqualsMax = max == slider.getMin();
            isMax2EqualsMax = last2 == slider.getMin();
        }

        assert !isLastEqualsMin || !isLast2EqualsMax || !isMaxEqualsMin || !isMax2EqualsMax;
        // At least one bound must move; an event that moves neither is not expected.
        assert rest != 0 || rest2 != 0;

        // Only rows inside the band swept by the moved bound change state
        if (rest > 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    if (v < last && (v >= min || isLastEqualsMin)) {
                        filter.showRow(this, i);
                    }
                } else if (inclusive && isLast2EqualsMax && isLastEqualsMin) {
                    filter.showRow(this, i);
                }
            }
        } else if (rest < 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    if ((v >= last || isMaxEqualsMin) && v < min) {
                        filter.hideRow(this, i);
                    }
                } else if (inclusive && isMax2EqualsMax && isMaxEqualsMin) {
                    filter.hideRow(this, i);
                }
            }
        }

        // Upper bound moved down: rows in (new, old] are hidden.
        if (rest2 > 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    if ((v <= last2 || isMax2EqualsMax) && v > max) {
                        filter.hideRow(this, i);
                    }
                } else if (inclusive && isMax2EqualsMax && isMaxEqualsMin && rest >= 0) {
                    filter.hideRow(this, i);
                }
            }
        } else if (rest2 < 0) {
            for (int i = 0; i < rowSet.getRowCount(); i++) {
                if (rowSet.hasValue(i)) {
                    double v = rowSet.getDouble(i);
                    if (v > last2 && (v <= max || isLast2EqualsMax)) {
                        filter.showRow(this, i);
                    }
                } else if (inclusive && isLast2EqualsMax && isLastEqualsMin && rest <= 0) {
                    filter.showRow(this, i);
                }
            }
        }
    }
}
