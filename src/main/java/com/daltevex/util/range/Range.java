package com.daltevex.util.range;

/**
 * An interval of values from start to end; start may be the greater one.
 */
public interface Range {

    /**
     * Callers must not assume start is the smaller of the two.
     */
    public double getStart();

    public double getEnd();
}
