/*
 * Repaints the owning list panel on each visibility change.
 */
package com.daltevex.application.info.scope.v3.list;

class VisibilityRepaintListener implements ListVisibilityListener {

    final FilterListPanel panel;

    VisibilityRepaintListener(FilterListPanel panel) {
        this.panel = panel;
    }

    public void visibilityChanged(ListVisibilityEvent e) {
        // Re-clamps the top row before repainting, so painting uses the updated first row.
        panel.updateTopIndex();
        panel.repaint();
    }
}
