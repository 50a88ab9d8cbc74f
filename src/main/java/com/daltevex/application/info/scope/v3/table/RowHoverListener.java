/*
 * Tracks mouse motion over the table. Moving the pointer only moves the focus row, while dragging
 * also changes the selection. Both handlers use the selection and focus models held by the owning
 * RowSelectionHandler, and a control-drag continues in the mode that the last control-press stored
 * there.
 */
package com.daltevex.application.info.scope.v3.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class RowHoverListener extends MouseMotionAdapter {

    final RowSelectionHandler owner;

    RowHoverListener(RowSelectionHandler owner) {
        this.owner = owner;
    }


    @Override
    public void mouseDragged(MouseEvent e) {
        int row;
        try {
            row = owner.getRowAt(e.getX(), e.getY());
        } catch (ArrayIndexOutOfBoundsException e1) {
            // Treat a failed row lookup as no row
            row = -1;
        }
        // Focus follows the pointer even off the rows, where the row is -1.
        owner.focusModel.setSelection(RowHoverListener.this, row);
        if (row >= 0) {
            // A control-drag selects or deselects each row it passes, depending on the flag set by
            // the press that started the drag.
            if (e.isControlDown()) {
                if (owner.isSelectionEnabled()) {
                    owner.selectionModel.select(RowHoverListener.this, row);
                } else {
                    owner.selectionModel.deselect(RowHoverListener.this, row);
                }
            } else {
                if (!owner.selectionModel.isSelected(row) || owner.selectionModel.getCount() > 1) {
                    owner.selectionModel.clear();
                    owner.selectionModel.select(RowHoverListener.this, row);
                }
            }
        } else {
            owner.selectionModel.clear();
        }
    }


    @Override
    public void mouseMoved(MouseEvent e) {
        int row = owner.getRowAt(e.getX(), e.getY());
        owner.focusModel.setSelection(RowHoverListener.this, row);
    }
}
