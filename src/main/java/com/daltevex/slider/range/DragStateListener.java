package com.daltevex.slider.range;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Marks the slider as dragging from a press on its range until the release.
 */
class DragStateListener extends MouseAdapter {
    final RangeSlider slider;

    DragStateListener(RangeSlider slider) {
        this.slider = slider;
    }

    public void mousePressed(MouseEvent e) {
        // A press outside the range, on a thumb or the track, clears dragging rather than setting
        // it.
        slider.setDragging(slider.getRangeBounds().contains(e.getX(), e.getY()));
    }

    public void mouseReleased(MouseEvent e) {
        slider.setDragging(false);
    }
}
