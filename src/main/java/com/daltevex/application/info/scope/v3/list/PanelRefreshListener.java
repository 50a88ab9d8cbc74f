/*
 * Search listener holding the owning panel; it declares no methods beyond its constructor.
 */
package com.daltevex.application.info.scope.v3.list;

class PanelRefreshListener implements ListSearchListener {

    final FilterListPanel panel;

    PanelRefreshListener(FilterListPanel panel) {
        this.panel = panel;
    }
}
