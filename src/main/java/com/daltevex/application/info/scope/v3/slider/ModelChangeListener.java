package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.color.model.ColorModel;
import com.daltevex.color.model.ColorModelEvent;
import com.daltevex.color.model.ColorModelListener;

/**
 * Reloads colors from the model before repainting, so the repaint uses the new colors.
 */
class ModelChangeListener implements ColorModelListener {
    final SliderView view;
    final ColorModel model;

    ModelChangeListener(SliderView view, ColorModel model) {
        this.view = view;
        this.model = model;
    }

    public void modelChanged(ColorModelEvent event) {
        view.loadColors(model);
        view.repaint();
    }
}
