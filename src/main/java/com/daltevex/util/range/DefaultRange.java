package com.daltevex.util.range;

/**
 * A fixed range between two values.
 */
public class DefaultRange implements Range {

    private final double start;
    private final double end;

    public DefaultRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public String toString() {
        return getClass().getName() + "[start=" + start + ",end=" + end + "]";
    }
}
