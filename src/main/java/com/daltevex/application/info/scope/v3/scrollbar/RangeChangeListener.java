package com.daltevex.application.info.scope.v3.scrollbar;

/**
 * Told each time the value or the extent of a range model is set.
 */
public interface RangeChangeListener {

    public void rangeChanged(RangeChangeEvent e);
}
