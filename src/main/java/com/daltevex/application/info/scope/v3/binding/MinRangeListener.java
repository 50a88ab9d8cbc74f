package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.zoom.RangeView;
import com.daltevex.slider.model.RangeSliderEvent;
import com.daltevex.slider.model.RangeSliderListener;

class MinRangeListener implements RangeSliderListener {

    final RangeView rangeView;

    MinRangeListener(RangeView rangeView) {
        this.rangeView = rangeView;
    }

    /**
     * Both slider bounds are narrowed to float to match the view.
     */
    public void onSliderChanged(RangeSliderEvent event) {
        rangeView.setMinRange((float)event.getRange().getStart(), (float)event.getRange().getEnd());
    }
}
