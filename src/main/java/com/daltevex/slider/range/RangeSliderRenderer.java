package com.daltevex.slider.range;

import java.awt.Component;

/**
 * Gives the component that paints a slider's range in place of its look.
 */
public interface RangeSliderRenderer {

    /**
     * Gives the component that paints the range for this slider and value.
     */
    public Component getComponent(RangeSlider slider, Object value);
}
