package com.daltevex.slider.model;

/**
 * The model of a range slider: a range (rangeMin to rangeMax) that moves within the slider's
 * bounds (min to max). When min is greater than max the slider is inverted and its values run
 * down along the track.
 */
public interface RangeSliderModel {

    public double getMin();

    public double getMax();

    public double getRangeMin();

    public double getRangeMax();

    public boolean isInverted();

    /**
     * Moves the range; source is who moved it, and the listeners are told only of a real change.
     */
    public void setRange(Object source, double rangeMin, double rangeMax);

    public void addListener(RangeChangeListener listener);
}
