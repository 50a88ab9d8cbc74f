/*
 * Copies a multiple-row selection into the highlight model, one row at a time. While the selection
 * is active, each row it iterates is selected or deselected in the highlight by its index. An
 * inactive selection clears the highlight entirely.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.data.table.Row;
import com.daltevex.selection.MultipleSelectionEvent;
import com.daltevex.selection.MultipleSelectionListener;

class HighlightSelectionListener implements MultipleSelectionListener {

    final MGeoPlugin plugin;
    final SelectionModel highlight;

    HighlightSelectionListener(MGeoPlugin plugin, SelectionModel highlight) {
        this.plugin = plugin;
        this.highlight = highlight;
    }

    public void selectionChanged(MultipleSelectionEvent rowSelectionEvent) {
        if (rowSelectionEvent.getSelection().isActive()) {
            // Each iterated row is tested on its own. Rows the iteration reports as unselected are
            // removed from the highlight, and rows it never yields keep their current highlight
            // state.
            for (Row row : rowSelectionEvent.getSelection()) {
                if (rowSelectionEvent.getSelection().isSelected(row)) {
                    highlight.select(this, row.getIndex());
                } else {
                    highlight.deselect(this, row.getIndex());
                }
            }
        } else {
            highlight.clear();
        }
    }
}
