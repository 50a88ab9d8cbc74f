/*
 * Wires the press and motion listeners to a table and gives them the state they share: the
 * selection and focus models, a view-to-model row lookup, and a flag for whether control-drags
 * select or deselect. The listeners hold the handler, so it stays reachable without another
 * reference.
 */
package com.daltevex.application.info.scope.v3.table;

import java.awt.Point;

import org.jdesktop.swingx.JXTable;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.session.DataContext;

/**
 * Manages the mouse events over the table to find out which row is selected,
 * and where mouse-over is.
 */
public class RowSelectionHandler {

    private final JXTable table;
    final SelectionModel selectionModel;
    final Selection focusModel;

    public RowSelectionHandler(JXTable table, DataContext dataContext) {
        this.table = table;
        this.selectionModel = dataContext.getSelectionModel();
        this.focusModel = dataContext.getSelection();

        table.addMouseListener(new RowPressListener(this));
        table.addMouseMotionListener(new RowHoverListener(this));
    }

    /**
     * Returns the model row under the point, so sorting and filtering don't change which row is
     * picked; it returns -1 when no row is there.
     */
    public int getRowAt(final int x, final int y) {
        final Point point = new Point(x, y);
        final int row = table.rowAtPoint(point);
        if (row >= 0) {
            return table.convertRowIndexToModel(row);
        }
        return -1;
    }


    final boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    final void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    private boolean selectionEnabled = true;
}
