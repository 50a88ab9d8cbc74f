/*
 * On every range change, moves the view's labels to their new positions first and then asks the
 * view to repaint.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.slider.model.RangeChangeEvent;
import com.daltevex.slider.model.RangeChangeListener;

class ChangeRepaintListener implements RangeChangeListener {
    final SliderView view;

    ChangeRepaintListener(SliderView view) {
        this.view = view;
    }

    public void rangeChanged(RangeChangeEvent e) {
        view.positionLabels();

        // Redraw
        view.repaint();
    }
}
