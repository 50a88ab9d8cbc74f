/*
 * Callback that ScopeColumnModel.fireEvent invokes on each registered listener.
 */
package com.daltevex.application.info.scope.v3.table;

public interface ColumnEventListener {
    public void onColumnsChanged(ColumnEvent event);
}
