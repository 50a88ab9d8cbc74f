package com.daltevex.application.info.scope.v3.scrollbar;

/**
 * The bounded range a scroll bar shows: a value and an extent between a minimum and a maximum.
 */
public interface ScrollRangeModel extends ScrollBar {

    public int getExtent();

    public int getMinimum();

    public int getMaximum();
}
