/*
 * Listener holding the owning panel; ListListener declares no callbacks to implement.
 */
package com.daltevex.application.info.scope.v3.list;

class ListRepaintAdapter implements ListListener {

    final FilterListPanel panel;

    ListRepaintAdapter(FilterListPanel panel) {
        this.panel = panel;
    }
}
