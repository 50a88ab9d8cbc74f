/*
 * Copies the start and end of a slider's range into the view's maximum range, narrowing each
 * double to float.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.zoom.RangeView;
import com.daltevex.slider.model.RangeChangeEvent;
import com.daltevex.slider.model.RangeChangeListener;

class MaxRangeListener implements RangeChangeListener {

    final RangeView rangeView;

    MaxRangeListener(RangeView rangeView) {
        this.rangeView = rangeView;
    }

    public void rangeChanged(RangeChangeEvent event) {
        rangeView.setMaxRange((float) event.getRange().getStart(), (float) event.getRange().getEnd());
    }
}
