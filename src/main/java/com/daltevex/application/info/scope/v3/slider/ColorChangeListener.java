/*
 * Handles a colour change for one row. It updates that row in the view at once and adds its index
 * to dirtyRows under the set's own lock, which PendingUpdateFlusher also takes. It then schedules
 * dataTask and repaints.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;

class ColorChangeListener implements ColorListener {
    final SliderView view;

    ColorChangeListener(SliderView view) {
        this.view = view;
    }

    public void colorChanged(ColorEvent event) {
        view.updateRow(event.getIndex());

        synchronized (view.dirtyRows) {
            view.dirtyRows.add(event.getIndex());
        }
        view.dataTask.schedule();
        view.repaint();
    }
}
