package com.daltevex.application.info.scope.v3.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXTable;

/**
 * Reinstalls the same filter on the table so the table filters its rows again.
 */
class FilterRefreshListener implements ActionListener, Runnable {

    final JXTable table;

    final DebouncedRowFilter filter;

    FilterRefreshListener(DebouncedRowFilter filter, JXTable table) {
        this.filter = filter;
        this.table = table;
    }


    public void actionPerformed(ActionEvent e) {
        // Runs from the delayed trigger's thread, so the table is filtered again on the event
        // dispatch thread.
        SwingUtilities.invokeLater(this);
    }

    public void run() {
        table.setRowFilter(filter);
    }
}
