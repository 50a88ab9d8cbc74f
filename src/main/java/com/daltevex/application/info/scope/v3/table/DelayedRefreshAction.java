/*
 * Runs when the table model's refresh timer fires. It reports the pending row range as updated,
 * then resets both ends to the empty sentinels so the next markRowsChanged starts a new range.
 */
package com.daltevex.application.info.scope.v3.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelayedRefreshAction implements ActionListener {
    final ScopeTableModel owner;

    DelayedRefreshAction(ScopeTableModel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.fireTableRowsUpdated(owner.pendingFirstRow, owner.pendingLastRow);
        owner.pendingFirstRow = Integer.MAX_VALUE;
        owner.pendingLastRow = Integer.MIN_VALUE;

    }
}
