/*
 * Handles mouse presses on the table's rows, and clears the focus row when the pointer leaves the
 * table. It shares the selection flag with RowHoverListener, so a drag continues what the press
 * began.
 */
package com.daltevex.application.info.scope.v3.table;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowPressListener extends MouseAdapter {

    final RowSelectionHandler owner;

    RowPressListener(RowSelectionHandler owner) {
        this.owner = owner;
    }


    @Override
    public void mousePressed(MouseEvent e) {
        final int row = owner.getRowAt(e.getX(), e.getY());
        if (row >= 0) {
            if (e.isControlDown()) {
                // A control-press toggles the row and remembers the direction. Pressing a row that
                // is already selected sets the flag to false, so a following control-drag
                // deselects rows.
                owner.setSelectionEnabled(!owner.selectionModel.isSelected(row));
                if (owner.isSelectionEnabled()) {
                    owner.selectionModel.select(RowPressListener.this, row);
                } else {
                    owner.selectionModel.deselect(RowPressListener.this, row);
                }
            } else {
                // Select only this row, unless it already is the only selected row.
                if (!owner.selectionModel.isSelected(row) || owner.selectionModel.getCount() > 1) {
                    owner.selectionModel.clear();
                    owner.selectionModel.select(RowPressListener.this, row);
                    owner.setSelectionEnabled(owner.selectionModel.isSelected(row));
                }
            }
        } else {
            // A press off every row, where the row is -1, drops the whole selection.
            owner.selectionModel.clear();
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        owner.focusModel.setSelection(RowPressListener.this, -1);
    }
}
