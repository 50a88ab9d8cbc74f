package com.daltevex.lens.state;

/**
 * Where a map's lens stands: its centre and radii as fractions (0 to 1) of the map on each axis,
 * and how much it magnifies what lies within the radii. Radii of 0 or a magnification of 1 leave
 * the map undistorted.
 */
public class ZoomState {

    /**
     * The lens starts at the middle of the map on both axes.
     */
    private double centerX = 0.5;
    private double centerY = 0.5;
    /**
     * Radii start at 0, so a new state leaves the map undistorted.
     */
    private double radiusX;
    private double radiusY;
    /**
     * A magnification of 1 leaves the map as it is; the setters store values as given, without
     * clamping to 0 to 1.
     */
    private double magnification = 1.0;

    public double getCenterX() {
        return centerX;
    }

    public void setCenterX(double centerX) {
        this.centerX = centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public void setCenterY(double centerY) {
        this.centerY = centerY;
    }

    public double getRadiusX() {
        return radiusX;
    }

    public void setRadiusX(double radiusX) {
        this.radiusX = radiusX;
    }

    public double getRadiusY() {
        return radiusY;
    }

    public void setRadiusY(double radiusY) {
        this.radiusY = radiusY;
    }

    public double getMagnification() {
        return magnification;
    }

    public void setMagnification(double magnification) {
        this.magnification = magnification;
    }
}
