/*
 * Repaints the owning list panel on each highlight change, so the highlighted row is redrawn.
 */
package com.daltevex.application.info.scope.v3.list;

class HighlightRepaintListener implements ListHighlightListener {

    final FilterListPanel panel;

    HighlightRepaintListener(FilterListPanel panel) {
        this.panel = panel;
    }

    public void highlightChanged(ListHighlightEvent event) {
        panel.repaint();
    }
}
