package com.daltevex.slider.model;

/**
 * Called after the range of a range slider moved.
 */
public interface RangeChangeListener {

    public void rangeChanged(RangeChangeEvent e);
}
