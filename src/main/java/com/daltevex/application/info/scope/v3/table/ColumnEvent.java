/*
 * Holds the event source and the column set it concerns, both fixed at construction.
 */
package com.daltevex.application.info.scope.v3.table;

public class ColumnEvent {
    final Object source;
    final ScopeColumns columns;

    public ColumnEvent(Object source, ScopeColumns columns) {
        this.source = source;
        this.columns = columns;
    }
}
