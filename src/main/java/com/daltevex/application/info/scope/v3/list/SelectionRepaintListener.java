/*
 * Repaints the owning list panel when an index is added to the selection. Removal events are
 * received but trigger no repaint.
 */
package com.daltevex.application.info.scope.v3.list;

class SelectionRepaintListener implements ListSelectionListener {

    final FilterListPanel panel;

    SelectionRepaintListener(FilterListPanel panel) {
        this.panel = panel;
    }

    public void selectionAdded(ListSelectionEvent e) {
        panel.repaint();
    }

    public void selectionRemoved(ListSelectionEvent e) {
    }
}
