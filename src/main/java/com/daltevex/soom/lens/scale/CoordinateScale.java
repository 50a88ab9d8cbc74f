package com.daltevex.soom.lens.scale;

/**
 * Maps a coordinate on one axis of a map linearly to a screen position and back: the screen
 * position is origin + value * factor, so a negative factor turns the axis over (north up).
 */
public class CoordinateScale {

    private final double origin;
    private final double factor;

    public CoordinateScale(double origin, double factor) {
        this.origin = origin;
        this.factor = factor;
    }

    /**
     * The screen position of a value, not rounded.
     */
    public double scale(double value) {
        return origin + value * factor;
    }

    public int toScreen(double value) {
        // Rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
        return (int) Math.round(scale(value));
    }

    public double toValue(double screen) {
        // The inverse of scale. Example: origin 100, factor -2 and screen 80 give 10. A zero
        // factor gives infinity or NaN.
        return (screen - origin) / factor;
    }
}
