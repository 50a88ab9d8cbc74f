/*
 * Range slider whose look comes from a SpringRangeSliderUI. On each UI refresh it uses the
 * delegate registered in UIManager under its own class ID, or builds a default one when none is
 * registered, and hands it to the base slider. It reports a fixed minimum size whose long side
 * follows the orientation.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.spring.plaf.SpringRangeSliderUI;
import com.daltevex.slider.range.RangeSlider;
import com.daltevex.slider.model.RangeSliderModel;

import java.awt.Dimension;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class SpringRangeSlider extends RangeSlider {
    public SpringRangeSlider(RangeSliderModel sliderModel, int orientation) {
        super(sliderModel, orientation);
    }

    public void setSpringUI(SpringRangeSliderUI rangeSliderUI) {
        super.setSliderUI(rangeSliderUI);
    }

    @Override
    public void updateUI() {
        if (UIManager.get(getUIClassID()) != null) {
            // Any delegate registered under this ID must be a SpringRangeSliderUI, or the cast
            // throws.
            setSpringUI((SpringRangeSliderUI) UIManager.getUI(this));
        } else {
            setSpringUI(new SpringRangeSliderUI());
        }
    }

    @Override
    public String getUIClassID() {
        return "SpringRangeSliderUI";
    }

    @Override
    public Dimension getMinimumSize() {
        // Vertical gives 11 wide by 22 tall, and horizontal swaps them to 22 by 11.
        return (getOrientation() == SwingConstants.VERTICAL)
                ? new Dimension(11, 22)
                : new Dimension(22, 11);
    }
}
