/*
 * Repaints the owning list panel whenever the list's filter state changes.
 */
package com.daltevex.application.info.scope.v3.list;

class FilterRepaintListener implements ListFilterListener {

    final FilterListPanel panel;

    FilterRepaintListener(FilterListPanel panel) {
        this.panel = panel;
    }

	public void filterChanged(ListFilterEvent event) {
		panel.repaint();
	}
}
