/*
 * Mirrors a single-row selection into the shared focus selection. An active selection sets the
 * focus to that row's index, and an inactive one clears the focus.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.data.table.Row;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.event.SingleSelectionEvent;

class FocusSelectionListener implements SingleSelectionListener {

    final MGeoPlugin plugin;
    final Selection focus;

    FocusSelectionListener(MGeoPlugin plugin, Selection focus) {
        this.plugin = plugin;
        this.focus = focus;
    }

    public void selectionChanged(SingleSelectionEvent selectionEvent) {
        if (selectionEvent.getSelection().isActive()) {
            // The active selection is cast to Row to read its index, and this listener is passed
            // as the source of the change.
            focus.setSelection(this, ((Row) selectionEvent.getSelection()).getIndex());
        } else {
            // -1 stands for no focused row.
            focus.setSelection(this, -1);
        }
    }
}
