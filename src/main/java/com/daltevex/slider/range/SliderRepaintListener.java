/*
 * A range slider adds this to its model; it repaints the slider after every range move, whoever
 * made it, and the slider lays out its thumbs afresh when next asked.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.model.RangeChangeEvent;
import com.daltevex.slider.model.RangeChangeListener;

/**
 * Repaints the slider when its range moves.
 */
class SliderRepaintListener implements RangeChangeListener {
    final RangeSlider slider;

    SliderRepaintListener(RangeSlider slider) {
        this.slider = slider;
    }

    public void rangeChanged(RangeChangeEvent e) {
        slider.repaint();
    }
}
