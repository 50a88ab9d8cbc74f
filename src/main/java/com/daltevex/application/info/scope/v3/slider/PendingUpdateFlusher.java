/*
 * Flushes the rows queued in the view's dirtyRows set, choosing between one full update and
 * per-row refreshes by how many rows are queued.
 */
package com.daltevex.application.info.scope.v3.slider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

class PendingUpdateFlusher implements ActionListener {
    final SliderView view;
    final DataRangeModel rangeModel;

    PendingUpdateFlusher(SliderView view, DataRangeModel rangeModel) {
        this.view = view;
        this.rangeModel = rangeModel;
    }

    public void actionPerformed(ActionEvent e) {
        // A full update needs more than 500 dirty rows and more than half the data: with 2000
        // rows, 600 dirty are refreshed one by one, while 1200 run updateTask.
        if (view.dirtyRows.size() > 500 && view.dirtyRows.size() > rangeModel.getDataSize() / 2) {
            view.updateTask.execute();
        } else {
            synchronized (view.dirtyRows) {
                for (Integer index : (Set<Integer>) view.dirtyRows) {
                    view.refreshRow(index);
                }
                view.dirtyRows.clear();
            }
            if (view.bandImage != null) {
                view.bandImage.update();
            }
        }
    }
}
