/*
 * Follows selection of items and scrolls the table to the newest selected one. Each selection
 * converts the model index to a view row, stores it in viewRow and restarts a one-shot, coalescing
 * 10 ms timer. A quick run of selections therefore causes one scroll, to the last row. cancel
 * stops a scroll that is still pending.
 */
package com.daltevex.application.info.scope.v3.table;

import javax.swing.Timer;

import org.jdesktop.swingx.JXTable;

import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;

final class RowScroller implements SelectionItemListener {
    private final Timer scrollTimer;
    private final JXTable table;
    int viewRow;
    final TablePlugin plugin;


    public RowScroller(TablePlugin plugin, JXTable table) {
        this.plugin = plugin;
        this.table = table;
        scrollTimer = new Timer(10, new RowScrollAction(this, plugin, table));
        scrollTimer.setRepeats(false);
        scrollTimer.setCoalesce(true);
    }

    public void itemChanged(SelectionItemEvent event) {
        if (event.isSelected()) {
            try {
                // If the conversion throws ArrayIndexOutOfBoundsException, viewRow keeps its
                // previous value and no scroll is scheduled.
                viewRow = table.convertRowIndexToView(event.getIndex());
                scrollTimer.restart();
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    public void cancel() {
        scrollTimer.stop();
    }
}
