/*
 * Handles a color change for one row. It moves the row's counts into the visible or filtered grid,
 * queues the row in pendingRows under that set's lock, then fires the short flush trigger and asks
 * for a repaint.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;

class ItemChangeListener implements ColorListener {
    final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner;

    ItemChangeListener(com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner) {

        this.owner = owner;
    }

    public void colorChanged(ColorEvent e) {
        ParallelView2.refreshRow(owner, e.getIndex());

        synchronized (owner.pendingRows) {
            owner.pendingRows.add(e.getIndex());
        }

        owner.filterTimer.trigger();
        owner.repaint();
    }
}
