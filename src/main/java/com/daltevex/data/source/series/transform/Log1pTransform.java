package com.daltevex.data.source.series.transform;

/**
 * The natural logarithm of one plus the value, ln(1 + x).
 */
public class Log1pTransform implements Transform {

    public double apply(double value) {
        // Defined above -1. apply(-1) gives negative infinity, and values below give NaN.
        return Math.log1p(value);
    }

    public double inverse(double value) {
        return Math.expm1(value);
    }
}
