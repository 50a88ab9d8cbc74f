package com.daltevex.slider.interaction;

import com.daltevex.application.info.scope.v3.slider.RangeMover;
import com.daltevex.application.info.scope.v3.slider.SliderInteraction;
import com.daltevex.application.info.scope.v3.slider.SliderView;
import com.daltevex.slider.model.RangeSliderModel;

/**
 * Lets the pointer move the range of a slider view of its own: a press beside the range pages it,
 * dragging the range moves it, and dragging a thumb moves that end alone.
 */
public class SliderController extends RangeMover {

    private final RangeSliderModel model;

    public SliderController(SliderView view) {
        // No range is linked to this one.
        super(view.getModel(), null);
        this.model = view.getModel();
        // This constructor keeps no reference to the interaction it makes.
        new SliderInteraction(model, view, this);
    }

    public void setLowerValue(double lower) {
        // The upper end stays as it is; this controller is the change's source.
        model.setRange(this, lower, model.getRangeMax());
    }

    public void setUpperValue(double upper) {
        // The lower end stays as it is.
        model.setRange(this, model.getRangeMin(), upper);
    }
}
