package com.daltevex.application.info.scope.v3.scrollbar;

/**
 * The value or extent of a range model was set; the source is the object that set it.
 */
public class RangeChangeEvent {
    private final Object source;
    private final ScrollRangeModel model;

    /**
     * source is whoever set the value or extent, such as a scroll bar passing itself.
     */
    public RangeChangeEvent(Object source, ScrollRangeModel model) {
        this.source = source;
        this.model = model;
    }

    public Object getSource() {
        return source;
    }
}
