/*
 * Copies the start and end of a slider's range into the view's minimum range, narrowing each
 * double to float.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.zoom.RangeView;
import com.daltevex.slider.model.RangeChangeEvent;
import com.daltevex.slider.model.RangeChangeListener;

class MinRangeListener implements RangeChangeListener {

    final RangeView rangeView;

    MinRangeListener(RangeView rangeView) {
        this.rangeView = rangeView;
    }

    public void rangeChanged(RangeChangeEvent event) {
        rangeView.setMinRange((float)event.getRange().getStart(), (float)event.getRange().getEnd());
    }
}
