/*
 * Attaches a range listener to the slider that hides and shows filter rows according to the
 * numeric column's values and the slider's bounds.
 */
package com.daltevex.application.info.scope.v3.filter.slider;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.slider.model.RangeSliderModel;

public class SliderFilterBinder {

    public SliderFilterBinder(ColumnModel filter, NumericColumn rowSet, RangeSliderModel slider, boolean inclusive) {
        slider.addListener(new SliderRangeFilterListener(slider, rowSet, filter, inclusive));
    }
}
