/*
 * Handles presses, releases, entering and leaving for the view's selection. A press inside the
 * range area selects the nearest row, with Ctrl adding to the selection, and a miss clears it.
 * Entering sets rebuildPending and starts dragTimer. Leaving, or a release after a drag, stops the
 * timer and hides the four value labels. repaintPending, set by SelectionMotionListener during a
 * drag, decides whether that cleanup runs.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectionMouseListener extends MouseAdapter {
    final SliderView view;
    final SelectionModel selectionModel;
    final Selection hoverModel;

    SelectionMouseListener(SliderView view, SelectionModel selectionModel, Selection hoverModel) {
        this.view = view;
        this.selectionModel = selectionModel;
        this.hoverModel = hoverModel;
    }

    public void mousePressed(MouseEvent e) {
        final int x = e.getX();
        final int y = e.getY();

        if (view.rangeBounds.contains(x, y)) {
            int row = view.nearestRow(x, y);
            if (row >= 0) {
                if (!e.isControlDown()) {
                    selectionModel.clear();
                }
                selectionModel.select(this, row);
            } else {
                selectionModel.clear();
            }
            if (hoverModel != null) {
                // The row is forwarded even when negative, which clears the hover model's selection.
                hoverModel.setSelection(this, row);
            }
        }
    }

    public void mouseReleased(MouseEvent e) {
        // After a drag, repaintPending is true, so it is cleared and the exit cleanup runs. After
        // a plain click, with rebuildPending still set from entering, nothing happens here and the
        // labels stay.
        if (!view.rebuildPending || view.repaintPending) {
            view.repaintPending = false;

            // Reuses the exit path; the hover model is cleared only if the release point lies
            // outside the component.
            mouseExited(e);
        }
    }

    public void mouseEntered(MouseEvent event) {
        view.rebuildPending = true;
        view.dragTimer.start();
    }

    /**
     * Clears the hover model's selection only if the pointer really left the component. The rest is
     * skipped while a drag is pending, so labels stay visible during the drag.
     */
    public void mouseExited(MouseEvent event) {
        if (hoverModel != null) {
            if (!event.getComponent().contains(event.getPoint())) {
                hoverModel.setSelection(this, -1);
            }
        }
        // mouseReleased clears repaintPending before calling here, so this block runs after a drag
        // as well as on a real exit.
        if (!view.repaintPending) {
            view.rebuildPending = false;

            view.dragTimer.stop();

            // maxLabel
            if (view.maxLabel != null && view.maxLabel.isShowing() && (view.pendingBounds == null)) {
                view.maxLabel.setVisible(false);
            }

            // minLabel
            if (view.minLabel != null && view.minLabel.isShowing() && (view.pendingBounds == null)) {
                view.minLabel.setVisible(false);
            }

            // upperLabel
            if (view.upperLabel != null && view.upperLabel.isShowing() && (view.pendingBounds == null)) {
                view.upperLabel.setVisible(false);
            }

            // lowerLabel
            if (view.lowerLabel != null && view.lowerLabel.isShowing() && (view.pendingBounds == null)) {
                view.lowerLabel.setVisible(false);
            }
        }
    }
}
