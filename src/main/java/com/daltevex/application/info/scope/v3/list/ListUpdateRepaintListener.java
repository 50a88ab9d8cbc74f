/*
 * Repaints the owning list panel each time the list reports an update event.
 */
package com.daltevex.application.info.scope.v3.list;

class ListUpdateRepaintListener implements ListUpdateListener {

    final FilterListPanel panel;

    ListUpdateRepaintListener(FilterListPanel panel) {
        this.panel = panel;
    }

    public void listUpdated(ListUpdateEvent event) {
        panel.repaint();
    }
}
