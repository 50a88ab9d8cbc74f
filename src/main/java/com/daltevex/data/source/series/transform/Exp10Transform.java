/*
 * Raises ten to the value, and inverse undoes it with log10; for example, 2 maps to 100 and back.
 */
package com.daltevex.data.source.series.transform;

/**
 * Ten to the power x.
 */
public class Exp10Transform implements Transform {

    public double apply(double value) {
        return Math.pow(10, value);
    }

    public double inverse(double value) {
        return Math.log10(value);
    }
}
