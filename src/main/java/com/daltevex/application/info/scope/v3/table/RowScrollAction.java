/*
 * Runs when RowScroller's timer fires. If a view row has been recorded, it scrolls the table until
 * that row's first cell, including its spacing, is visible, then asks for a repaint within 50 ms.
 */
package com.daltevex.application.info.scope.v3.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingx.JXTable;

class RowScrollAction implements ActionListener {
    final RowScroller owner;
    final TablePlugin plugin;
    final JXTable table;

    RowScrollAction(RowScroller rowScroller, TablePlugin plugin, JXTable table) {
        owner = rowScroller;
        this.plugin = plugin;
        this.table = table;
    }

    public void actionPerformed(ActionEvent e) {
        if (owner.viewRow >= 0) {
            table.scrollRectToVisible(table.getCellRect(owner.viewRow, 0, true));
            table.repaint(50L);
        }
    }
}
