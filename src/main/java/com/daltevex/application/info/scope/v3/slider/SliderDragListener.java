/*
 * Turns a drag on the slider into a range edit through RangeAdjuster. Each event converts the
 * pixel movement since the last event into a fraction of the track, scales it to the model's span
 * and shifts both candidate ends by that amount. The region SliderPressListener recorded in
 * SliderInteraction then decides whether the whole range moves or one end is set. Clamping
 * respects the model's bounds and width limits, with every comparison mirrored when the model is
 * inverted.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.slider.SliderComponent;
import com.daltevex.slider.model.RangeSliderModel;

import javax.swing.JSlider;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SliderDragListener extends MouseMotionAdapter {
    final SliderInteraction owner;
    final SliderComponent view;
    final RangeSliderModel model;
    final RangeAdjuster callbacks;

    SliderDragListener(SliderInteraction owner, SliderComponent view, RangeSliderModel model, RangeAdjuster callbacks) {
        this.owner = owner;
        this.view = view;
        this.model = model;
        this.callbacks = callbacks;
    }

    public void mouseDragged(MouseEvent ev) {
        // Nothing happens until a press lands on a thumb or the range band; a release clears the
        // region again.
        if (owner.activeRegion != null) {
            int delta;
            if (view.getOrientation() == JSlider.VERTICAL) {
                // Screen y grows downward, so on a vertical slider dragging up gives a positive
                // delta.
                delta = owner.lastY - ev.getY();
            } else {
                delta = ev.getX() - owner.lastX;
            }
            // Stored on every event, so delta is the step since the last event, not since the
            // press.
            owner.lastX = ev.getX();
            owner.lastY = ev.getY();

            if (model.isInverted()) {
                delta = -delta;
            }

            double v;
            // A track length of zero or less would divide by zero, so the movement then counts as
            // nothing.
            if (view.getTrackLength() > 0) {
                // With a 200-pixel track, a 20-pixel drag, scale 1 and span 50, v is 0.1 and both
                // ends shift by 5.
                v = (double) delta / (double) view.getTrackLength() * owner.scale;
            } else {
                v = 0;
            }

            double newLower = v * model.getSpan() + model.getRangeMin();
            double newHigher = v * model.getSpan() + model.getRangeMax();

            // Regions are compared by identity, so this matches only if the view returns the same
            // Rectangle object that was stored on press.
            if (owner.activeRegion == view.getRangeBounds()) {
                if (!model.isInverted()) {
                    // If pushed past a bound, the range is pinned to it with its current width:
                    // with bounds 0 to 100 and amount 20, a shift to -3 gives [0,20].
                    if (newLower < model.getMin()) {
                        newLower = model.getMin();
                        newHigher = model.getMin() + model.getAmount();
                    } else if (newHigher > model.getMax()) {
                        newLower = model.getMax() - model.getAmount();
                        newHigher = model.getMax();
                    }
                } else {
                    if (newLower > model.getMin()) {
                        newLower = model.getMin();
                        newHigher = model.getMin() - model.getAmount();
                    } else if (newHigher < model.getMax()) {
                        newLower = model.getMax() + model.getAmount();
                        newHigher = model.getMax();
                    }
                }
                callbacks.moveRange(newLower, newHigher);
            } else if (owner.activeRegion == view.getSecondThumbBounds()) {
                if (!model.isInverted()) {
                    if (newLower < model.getMin()) {
                        newLower = model.getMin();
                    }
                    if (newHigher > model.getMax()) {
                        newHigher = model.getMax();
                    }
                    if (newLower > model.getRangeMax()) {
                        newLower = model.getRangeMax();
                    }
                    if (model.getRangeMax() - newLower > model.getMaxWidth()) {
                        newLower = model.getRangeMax() - model.getMaxWidth();
                    }
                    if (model.getRangeMax() - newLower < model.getMinWidth()) {
                        newLower = model.getRangeMax() - model.getMinWidth();
                    }
                } else {
                    // Inverted bounds reverse every comparison: the lower value stays at or below
                    // min and at or above rangeMax.
                    if (newLower > model.getMin()) {
                        newLower = model.getMin();
                    }
                    if (newHigher < model.getMax()) {
                        newHigher = model.getMax();
                    }
                    if (newLower < model.getRangeMax()) {
                        newLower = model.getRangeMax();
                    }
                    if (newLower - model.getRangeMax() > model.getMaxWidth()) {
                        newLower = model.getRangeMax() + model.getMaxWidth();
                    }
                    if (newLower - model.getRangeMax() < model.getMinWidth()) {
                        newLower = model.getRangeMax() + model.getMinWidth();
                    }
                }
                callbacks.setLowerValue(newLower);
            } else if (owner.activeRegion == view.getFirstThumbBounds()) {
                if (!model.isInverted()) {
                    if (newLower < model.getMin()) {
                        newLower = model.getMin();
                    }
                    if (newHigher > model.getMax()) {
                        newHigher = model.getMax();
                    }
                    if (newHigher < model.getRangeMin()) {
                        newHigher = model.getRangeMin();
                    }
                    if (newHigher - model.getRangeMin() > model.getMaxWidth()) {
                        newHigher = model.getRangeMin() + model.getMaxWidth();
                    }
                    if (newHigher - model.getRangeMin() < model.getMinWidth()) {
                        newHigher = model.getRangeMin() + model.getMinWidth();
                    }
                } else {
                    if (newLower > model.getMin()) {
                        newLower = model.getMin();
                    }
                    if (newHigher < model.getMax()) {
                        newHigher = model.getMax();
                    }
                    if (newHigher > model.getRangeMin()) {
                        newHigher = model.getRangeMin();
                    }
                    if (model.getRangeMin() - newHigher > model.getMaxWidth()) {
                        newHigher = model.getRangeMin() - model.getMaxWidth();
                    }
                    if (model.getRangeMin() - newHigher < model.getMinWidth()) {
                        newHigher = model.getRangeMin() - model.getMinWidth();
                    }
                }
                callbacks.setUpperValue(newHigher);
            }
        }
    }
}
