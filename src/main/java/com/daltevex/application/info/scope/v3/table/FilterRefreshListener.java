package com.daltevex.application.info.scope.v3.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingx.JXTable;

/**
 * Reinstalls the same filter on the table so the table filters its rows again.
 */
class FilterRefreshListener implements ActionListener {

    final JXTable table;

    final DebouncedRowFilter filter;

    FilterRefreshListener(DebouncedRowFilter filter, JXTable table) {
        this.filter = filter;
        this.table = table;
    }


    public void actionPerformed(ActionEvent e) {
        // Runs from the delayed trigger's thread, not from a change on the filter.
        table.setRowFilter(filter);
    }
}
