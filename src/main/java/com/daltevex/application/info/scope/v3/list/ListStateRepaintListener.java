package com.daltevex.application.info.scope.v3.list;

class ListStateRepaintListener implements ListFilterListener {

    final FilterListPanel panel;

    ListStateRepaintListener(FilterListPanel panel) {
        this.panel = panel;
    }

	public void filterChanged(ListFilterEvent event) {
		panel.repaint();
	}
}
