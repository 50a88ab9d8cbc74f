/*
 * Immutable notice that one row's filter state changed, carrying the object that caused the
 * change, the row index, and whether the row is now active.
 */
package com.daltevex.application.info.scope.v3.filter;

public class FilterEvent {

    private final int row;
    private final Object source;
    private final boolean active;

    public FilterEvent(Object source, int row, boolean active) {
        this.source = source;
        this.row = row;
        this.active = active;
    }

    public Object getSource() {
        return source;
    }

    public int getRow() {
        return row;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so subclasses print under their own names.
        return getClass().getName() + "[source=" + source + ",row=" + row + ",isActive=" + active + "]";
    }
}
