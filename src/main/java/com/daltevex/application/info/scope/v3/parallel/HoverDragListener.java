/*
 * Handles mouse motion over the canvas. Every move or drag points the hover Selection at the
 * nearest line, or at -1 when there is none. A drag also updates the SelectionModel: a plain drag
 * makes the line under the pointer the only selection. A Ctrl drag adds or removes lines according
 * to the detector's selecting flag, which SelectionPressListener set on the press that began the
 * drag.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class HoverDragListener extends MouseMotionAdapter {
    final Selection selection;
    final SelectionModel selectionModel;
    final LineHitDetector detector;

    HoverDragListener(LineHitDetector detector, Selection selection, SelectionModel selectionModel) {
        this.detector = detector;
        this.selection = selection;
        this.selectionModel = selectionModel;
    }


    @Override
    public void mouseDragged(MouseEvent e) {
        int index = detector.findNearestLine(e.getX(), e.getY());
        selection.setSelection(this, index);
        if (index >= 0) {
            if (!e.isControlDown()) {
                // Dragging over a line that is already the only selected one changes nothing.
                if (!selectionModel.isSelected(index) ||
                    (selectionModel.getCount() > 1)) {
                    selectionModel.clear();
                    selectionModel.select(this, index);
                }
            } else {
                if (detector.isSelecting()) {
                    selectionModel.select(this, index);
                } else {
                    selectionModel.deselect(this, index);
                }
            }
        } else {
            // Dragging away from every line clears the whole selection.
            selectionModel.clear();
        }

    }

    @Override
    public void mouseMoved(MouseEvent e) {
        int index = detector.findNearestLine(e.getX(), e.getY());
        selection.setSelection(this, index);
    }
}
