package com.daltevex.soom.lens.zoom.selection;

/**
 * Where a map's lens goes for a zoom preset: its centre and radii as fractions (0 to 1) of the map,
 * and its magnification.
 */
public interface ZoomWindow {

    public double getCenterX();

    public double getCenterY();

    public double getRadiusX();

    public double getRadiusY();

    /**
     * From ZoomSelectionEntry this is always a whole number.
     */
    public double getMagnification();
}
