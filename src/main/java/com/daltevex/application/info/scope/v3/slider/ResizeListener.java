/*
 * On resize, the view lays out its tracks, then its range, then resizes its image, and finally
 * repositions its labels, in that order.
 */
package com.daltevex.application.info.scope.v3.slider;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {
    final SliderView view;

    ResizeListener(SliderView view) {
        this.view = view;
    }

    public void componentResized(ComponentEvent e) {
        view.layoutTracks();
        view.layoutRange();
        view.resizeImage();
        view.positionLabels();
    }
}
