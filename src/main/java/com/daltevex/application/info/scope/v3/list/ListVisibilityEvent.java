/*
 * Immutable event carrying the source, the visibility model and the affected index. Only the
 * source has a getter, and toString prints all three fields.
 */
package com.daltevex.application.info.scope.v3.list;

public class ListVisibilityEvent {
    private final Object source;
    private final ListVisibilityModel visibilityModel;
    private final int index;

    public ListVisibilityEvent(Object source, ListVisibilityModel visibilityModel, int index) {
        this.source = source;
        this.visibilityModel = visibilityModel;
        this.index = index;
    }

    public Object getSource() {
        return source;
    }

    public String toString() {
        return getClass().getName() + "[" +
                "source=" + source +
                ",listVisibilityModel=" + visibilityModel +
                ",index=" + index +
                "]";
    }
}
