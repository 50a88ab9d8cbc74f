/*
 * Turns a mouse press on the canvas into a selection change. It also records, in the detector's
 * selecting flag, whether a following Ctrl drag should add or remove lines. When the pointer
 * leaves the component, it clears the hover Selection.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectionPressListener extends MouseAdapter {
    final SelectionModel selectionModel;
    final Selection selection;
    final LineHitDetector detector;

    SelectionPressListener(LineHitDetector detector, SelectionModel selectionModel, Selection selection) {
        this.detector = detector;
        this.selectionModel = selectionModel;
        this.selection = selection;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        int index = detector.findNearestLine(e.getX(), e.getY());
        if (index >= 0) {
            if (!e.isControlDown()) {
                // Without Ctrl, a press on the only selected line leaves both the selection and
                // the flag untouched.
                if (!selectionModel.isSelected(index) ||
                    (selectionModel.getCount() > 1)) {
                    selectionModel.clear();
                    selectionModel.select(this, index);
                    detector.setSelecting(selectionModel.isSelected(index));
                }
            } else {
                // Ctrl toggles: a selected line is removed and the flag set to false, while an
                // unselected line is added and the flag set to true.
                detector.setSelecting(!selectionModel.isSelected(index));
                if (detector.isSelecting()) {
                    selectionModel.select(this, index);
                } else {
                    selectionModel.deselect(this, index);
                }
            }
        } else {
            // A press that hits no line clears the whole selection.
            selectionModel.clear();
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Exit events whose point still lies inside the component's bounds are ignored.
        if (!e.getComponent().contains(e.getPoint())) {
            selection.setSelection(this, -1);
        }
    }
}
