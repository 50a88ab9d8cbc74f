/*
 * Repaints the view on every probe change event; the event's contents are never read.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;

class RepaintListener implements ChangeListener {
    final SliderView view;

    RepaintListener(SliderView view) {
        this.view = view;
    }

    public void changed(ChangeEvent event) {
        view.repaint();
    }
}
