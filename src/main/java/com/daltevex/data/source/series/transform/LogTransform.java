/*
 * Zero maps to negative infinity and negative values to NaN; inverse undoes the logarithm with
 * exp.
 */
package com.daltevex.data.source.series.transform;

/**
 * The natural logarithm, ln(x).
 */
public class LogTransform implements Transform {

    public double apply(double value) {
        return Math.log(value);
    }

    public double inverse(double value) {
        return Math.exp(value);
    }
}
