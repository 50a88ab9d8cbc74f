package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.zoom.RangeView;
import com.daltevex.slider.model.RangeSliderEvent;
import com.daltevex.slider.model.RangeSliderListener;

class MaxRangeListener implements RangeSliderListener {

    final RangeView rangeView;

    MaxRangeListener(RangeView rangeView) {
        this.rangeView = rangeView;
    }

    public void onSliderChanged(RangeSliderEvent event) {
        rangeView.setMaxRange((float) event.getRange().getStart(), (float) event.getRange().getEnd());
    }
}
