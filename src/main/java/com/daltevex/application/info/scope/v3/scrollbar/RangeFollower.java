package com.daltevex.application.info.scope.v3.scrollbar;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Keeps a Swing scroll bar and a range model in step both ways.
 */
class RangeFollower implements RangeChangeListener, AdjustmentListener {
    final HorizontalScrollBar scrollBar;
    final ScrollRangeModel model;

    RangeFollower(HorizontalScrollBar scrollBar, ScrollRangeModel model) {
        this.scrollBar = scrollBar;
        this.model = model;
    }

    public void rangeChanged(RangeChangeEvent e) {
        // setValues fires an adjustment event, which adjustmentValueChanged then ignores because
        // the values already match.
        scrollBar.setValues(model.getValue(), model.getExtent(), model.getMinimum(), model.getMaximum());
    }

    /**
     * Only a value the model does not hold yet is passed on, so the model's own changes do not
     * come back to it.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (scrollBar.getValue() != model.getValue()) {
            // The bar itself is named as the source of the change.
            model.setValue(scrollBar, scrollBar.getValue());
        }
    }
}
