package com.daltevex.application.info.scope.v3.scrollbar;

/**
 * The position of a scroll bar as the list synchronisers move it: the first shown row (value)
 * and the number of rows shown (extent); every change names its source.
 */
public interface ScrollBar {

    public int getValue();

    /**
     * source names who moved the bar and is carried into the change event.
     */
    public void setValue(Object source, int value);

    public void setExtent(Object source, int extent);

    public void addChangeListener(RangeChangeListener listener);
}
