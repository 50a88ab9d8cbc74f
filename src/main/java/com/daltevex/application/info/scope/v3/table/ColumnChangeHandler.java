/*
 * Ignores the event's contents and asks the owning table model to refresh every row.
 */
package com.daltevex.application.info.scope.v3.table;

class ColumnChangeHandler implements ColumnEventListener {
    final ScopeTableModel owner;


    ColumnChangeHandler(ScopeTableModel owner) {
        this.owner = owner;
    }

    public void onColumnsChanged(ColumnEvent event) {
        owner.refreshAll();
    }
}
