package com.daltevex.data.source.series.transform;

/**
 * A function applied to each value of a series, and to the ends of its range.
 */
public interface Transform {

    /**
     * The transformed value. It may be NaN or infinite outside the function's domain.
     */
    public double apply(double value);

    /**
     * The value that apply takes to the given one.
     */
    public double inverse(double value);
}
