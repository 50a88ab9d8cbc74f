/*
 * Connects two slider models to one range view: changes on the first set its minimum range,
 * changes on the second set its maximum range.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.zoom.RangeView;
import com.daltevex.slider.model.RangeSliderModel;

public class RangeSliderBinder {

    public RangeSliderBinder(RangeView rangeView, RangeSliderModel minSlider, RangeSliderModel maxSlider) {

        minSlider.addListener(new MinRangeListener(rangeView));
        maxSlider.addListener(new MaxRangeListener(rangeView));
    }
}
