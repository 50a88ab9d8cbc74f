/*
 * Wires a press listener and a drag listener onto one slider component and holds the state they
 * share: the last pointer position and the region pressed. Drags change nothing until a press sets
 * that region, and a release clears it.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.slider.SliderComponent;
import com.daltevex.slider.model.RangeSliderModel;

import java.awt.Rectangle;

public class SliderInteraction {

    int lastX, lastY;
    Rectangle activeRegion;

    double scale = 1.0;

    public SliderInteraction(RangeSliderModel rangeModel, SliderComponent rangeSlider, RangeAdjuster rangeAdjuster) {
        rangeSlider.addMouseListener(new SliderPressListener(this, rangeAdjuster, rangeModel, rangeSlider));
        rangeSlider.addMouseMotionListener(new SliderDragListener(this, rangeSlider, rangeModel, rangeAdjuster));
    }

}
