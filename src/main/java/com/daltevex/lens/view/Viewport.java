package com.daltevex.lens.view;

import com.daltevex.lens.state.ZoomState;

/**
 * Maps a rectangle of map coordinates onto a screen area of a given size, north up, through the
 * lens of a zoom state. On each axis the lens is piecewise linear: the stretch within the radius
 * around the centre is magnified and the rest of the map is squeezed to make room, so the whole
 * map stays on screen and every screen point maps back to one map point.
 */
public class Viewport {

    private int width;
    private int height;
    private final double minX;
    private final double maxX;
    private final double minY;
    private final double maxY;
    private ZoomState zoomState;

    public Viewport(int width, int height, double minX, double maxX, double minY, double maxY) {
        this.width = width;
        this.height = height;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setZoomState(ZoomState zoomState) {
        this.zoomState = zoomState;
    }

    /**
     * The fraction of the way from the map's left edge (0) to its right edge (1).
     */
    public double toRelativeX(double x) {
        return (x - minX) / (maxX - minX);
    }

    /**
     * The fraction of the way from the map's bottom edge (0) to its top edge (1).
     */
    public double toRelativeY(double y) {
        return (y - minY) / (maxY - minY);
    }

    public int toScreenX(double x) {
        // Rounded to the nearest pixel, so toMapX of the result can be off by up to half a pixel's
        // worth of map.
        return (int) Math.round(width * lens(toRelativeX(x), true, false));
    }

    public int toScreenY(double y) {
        // Screen rows grow downward while map y grows upward, hence the flip that keeps north up.
        return (int) Math.round(height * (1.0 - lens(toRelativeY(y), false, false)));
    }

    public double toMapX(int x) {
        return minX + (maxX - minX) * lens(x / (double) width, true, true);
    }

    public double toMapY(int y) {
        return minY + (maxY - minY) * lens(1.0 - y / (double) height, false, true);
    }

    /**
     * Applies the lens (or its inverse) to a relative coordinate on one axis. The knots 0, the
     * radius' ends, the centre and 1 go to 0, the magnified ends, the centre and 1; points between
     * knots are placed linearly, points off the map are left as they are.
     */
    private double lens(double u, boolean horizontal, boolean inverse) {
        // Without a zoom state the mapping is plain linear.
        if (zoomState == null) {
            return u;
        }
        final double c = horizontal ? zoomState.getCenterX() : zoomState.getCenterY();
        final double r = horizontal ? zoomState.getRadiusX() : zoomState.getRadiusY();
        final double m = zoomState.getMagnification();
        final double a = Math.max(0.0, c - r);
        final double b = Math.min(1.0, c + r);
        final double[] plain = {0.0, a, c, b, 1.0};
        // Example: c 0.5, r 0.1, m 3 gives plain knots 0, 0.4, 0.5, 0.6, 1 and magnified knots 0,
        // 0.2, 0.5, 0.8, 1, so u 0.45 goes to 0.35.
        final double[] magnified = {0.0, Math.max(0.0, c - m * (c - a)), c, Math.min(1.0, c + m * (b - c)), 1.0};
        // The inverse runs the same segments backwards by swapping the knot tables.
        final double[] from = inverse ? magnified : plain;
        final double[] to = inverse ? plain : magnified;
        if (u <= from[0] || u >= from[4]) {
            return u;
        }
        int i = 0;
        // Ends because u is below from[4]. It stops at the first knot at or above u.
        while (u > from[i + 1]) {
            i++;
        }
        if (from[i + 1] == from[i]) {
            return to[i + 1];
        }
        return to[i] + (u - from[i]) * (to[i + 1] - to[i]) / (from[i + 1] - from[i]);
    }
}
