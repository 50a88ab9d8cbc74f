package com.daltevex.application.info.scope.v3.zoom;

/**
 * A box of a zoom window: a horizontal range from xMin to xMax by a vertical range from yMin to
 * yMax.
 */
public class Range {

    private double xMin, xMax, yMin, yMax;

    /**
     * All bounds start at 0; call reset or set before using it as an extent.
     */
    public Range() {
    }

    public Range(double xMin, double xMax, double yMin, double yMax) {
        set(xMin, xMax, yMin, yMax);
    }

    /**
     * Empties the box, so that the first values set make its bounds.
     */
    public void reset() {
        set(Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY);
    }

    public void set(double xMin, double xMax, double yMin, double yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public double getXMin() {
        return xMin;
    }

    public void setXMin(double xMin) {
        this.xMin = xMin;
    }

    public double getXMax() {
        return xMax;
    }

    public void setXMax(double xMax) {
        this.xMax = xMax;
    }

    public double getYMin() {
        return yMin;
    }

    public void setYMin(double yMin) {
        this.yMin = yMin;
    }

    public double getYMax() {
        return yMax;
    }

    public void setYMax(double yMax) {
        this.yMax = yMax;
    }

    /**
     * Whether the other box lies within this one and is smaller: shared edges count as inside, but
     * an equal box does not, so a zoom to it would change nothing.
     */
    public boolean contains(Range other) {
        // For example, with this box at 0..10 by 0..10, a box at 2..8 by 0..10 counts as inside,
        // but an equal box does not.
        return xMin <= other.xMin && other.xMax <= xMax && yMin <= other.yMin && other.yMax <= yMax
                && (xMin < other.xMin || other.xMax < xMax || yMin < other.yMin || other.yMax < yMax);
    }

    public boolean isContainedIn(Range other) {
        return other.contains(this);
    }

    public Range copy() {
        return new Range(xMin, xMax, yMin, yMax);
    }

    /**
     * A copy widened by dx to the left and to the right and by dy below and above.
     */
    public Range grow(double dx, double dy) {
        // A negative dx or dy shrinks the box instead.
        return new Range(xMin - dx, xMax + dx, yMin - dy, yMax + dy);
    }

    /**
     * A copy about the same centre whose width and height change by the given percent: -50 halves
     * them, 100 doubles them.
     */
    public Range zoom(int percent) {
        // For example, a width of 10 at percent 100 grows by 5 on each side, to 20; at -50 it
        // loses 2.5 each side, to 5.
        return grow((xMax - xMin) * percent / 200, (yMax - yMin) * percent / 200);
    }

    /**
     * Swaps the bounds of a range that runs backwards, so that each minimum is at most its maximum.
     */
    public void normalize() {
        set(Math.min(xMin, xMax), Math.max(xMin, xMax), Math.min(yMin, yMax), Math.max(yMin, yMax));
    }

    /**
     * Cuts the box down to the given bounds.
     */
    public void clip(double xMin, double xMax, double yMin, double yMax) {
        set(Math.max(this.xMin, xMin), Math.min(this.xMax, xMax), Math.max(this.yMin, yMin), Math.min(this.yMax, yMax));
    }
}
