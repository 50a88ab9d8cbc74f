/*
 * Holds one immutable zoom preset that a zoom model builds from a table row. Its centre, radii and
 * magnification answer the ZoomWindow queries, and its name is what the model lists.
 */
package com.daltevex.soom.lens.zoom.selection;

import java.io.Serializable;

/**
 * One zoom preset of a map: a named window around a centre (0 to 1 on each axis) with its radii
 * and magnification.
 */
public class ZoomSelectionEntry implements ZoomWindow, Serializable {

    /**
     * This is fixed because the entries are serialized inside their zoom model.
     */
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String label;
    private final double centerX, centerY, radiusX, radiusY;
    /**
     * The magnification is stored whole: a table value of 2.5 is cut to 2 by the model's int cast,
     * and getMagnification widens it back to 2.0.
     */
    private final int magnification;

    public ZoomSelectionEntry(String name, String label, double centerX, double centerY, double radiusX, double radiusY, int magnification) {
        this.name = name;
        this.label = label;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.magnification = magnification;
    }

    public String getName() {
        return name;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public double getRadiusX() {
        return radiusX;
    }

    public double getRadiusY() {
        return radiusY;
    }

    public double getMagnification() {
        return magnification;
    }
}
