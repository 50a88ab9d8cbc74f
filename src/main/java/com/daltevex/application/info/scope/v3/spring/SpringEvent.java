/*
 * Event carrying the source object, the affected row index and a hover flag. SimpleSpringModel
 * passes false for the flag in both places it builds one.
 */
package com.daltevex.application.info.scope.v3.spring;

public class SpringEvent {
    private final Object source;
    @SuppressWarnings({"FieldCanBeLocal"})
    private final int index;
    @SuppressWarnings({"FieldCanBeLocal"})
    private final boolean hover;

    public SpringEvent(Object source, int index, boolean hover) {
        this.source = source;
        this.index = index;
        this.hover = hover;
    }
}
