/*
 * Handles presses and clicks on the slider. A press on a thumb or the range band records that
 * region in SliderInteraction for SliderDragListener. A press elsewhere on the track steps the
 * range by one width toward the press, and a double click asks for the full bounds.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.slider.SliderComponent;
import com.daltevex.slider.model.RangeSliderModel;

import javax.swing.JSlider;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderPressListener extends MouseAdapter {
    final SliderInteraction owner;
    final RangeAdjuster callbacks;
    final RangeSliderModel model;
    final SliderComponent view;

    SliderPressListener(SliderInteraction owner, RangeAdjuster callbacks, RangeSliderModel model, SliderComponent view) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.model = model;
        this.view = view;
    }

    public void mouseClicked(MouseEvent e) {
        // Any click count above 1 counts; the lower end is set first, then the upper.
        if (e.getClickCount() > 1) {
            callbacks.setLowerValue(model.getMin());
            callbacks.setUpperValue(model.getMax());
        }
    }

    public void mousePressed(MouseEvent ev) {
        // Recorded for every press so the first drag event measures movement from here.
        owner.lastX = ev.getX();
        owner.lastY = ev.getY();

        int x = ev.getX();
        int y = ev.getY();

        // Thumbs are tested before the band, and the second thumb first, so where regions overlap
        // that order decides.
        if (view.getSecondThumbBounds().contains(x, y)) {
            owner.activeRegion = view.getSecondThumbBounds();
        } else if (view.getFirstThumbBounds().contains(x, y)) {
            owner.activeRegion = view.getFirstThumbBounds();
        } else if (view.getRangeBounds().contains(x, y)) {
            owner.activeRegion = view.getRangeBounds();
        } else {
            if (view.getOrientation() == JSlider.VERTICAL) {
                // Vertically, a press below the second thumb's top edge steps down; horizontally,
                // a press left of its left edge steps down.
                if (y > view.getSecondThumbBounds().y) {
                    callbacks.stepLower();
                } else {
                    callbacks.stepHigher();
                }
            } else {
                if (x < view.getSecondThumbBounds().x) {
                    callbacks.stepLower();
                } else {
                    callbacks.stepHigher();
                }
            }

        }
    }

    public void mouseReleased(MouseEvent ev) {
        owner.activeRegion = null;
    }
}
