package com.daltevex.data.source.series.transform;

/**
 * The exponential, e to the power x.
 */
public class ExpTransform implements Transform {

    public double apply(double value) {
        // Values above about 709.78 overflow to infinity.
        return Math.exp(value);
    }

    public double inverse(double value) {
        return Math.log(value);
    }
}
