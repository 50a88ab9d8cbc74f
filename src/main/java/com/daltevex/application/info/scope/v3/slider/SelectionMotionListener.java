/*
 * Turns mouse motion over the view into selection and hover updates. A drag inside the range area
 * selects the nearest row as a press does, and it marks repaintPending so that
 * SelectionMouseListener's release handler knows a drag happened. Plain movement only forwards the
 * nearest row to the optional hover model.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class SelectionMotionListener extends MouseMotionAdapter {
    final SliderView view;
    final SelectionModel selectionModel;
    final Selection hoverModel;

    SelectionMotionListener(SliderView view, SelectionModel selectionModel, Selection hoverModel) {
        this.view = view;
        this.selectionModel = selectionModel;
        this.hoverModel = hoverModel;
    }

    public void mouseDragged(MouseEvent e) {
        // Set before the bounds check, so a drag anywhere on the component counts.
        view.repaintPending = true;

        final int x = e.getX();
        final int y = e.getY();

        if (view.rangeBounds.contains(x, y)) {
            final int row = view.nearestRow(x, y);
            if (row >= 0) {
                // Holding Ctrl adds the row to the selection instead of replacing it.
                if (!e.isControlDown()) {
                    selectionModel.clear();
                }
                selectionModel.select(this, row);

            } else {
                selectionModel.clear();
            }

            if (hoverModel != null) {
                hoverModel.setSelection(this, row);
            }
        }
    }

    public void mouseMoved(MouseEvent event) {
        // Unlike dragging, there is no range-area check: movement anywhere sends the nearest row,
        // which may be negative.
        if (hoverModel != null) {
            int row = view.nearestRow(event.getX(), event.getY());
            hoverModel.setSelection(this, row);
        }
    }
}
