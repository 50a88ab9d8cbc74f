package com.daltevex.application.info.scope.v3.geo.map;

/**
 * Holds the grid size, which nothing here reads; mapping methods are left to subclasses.
 */
public abstract class AbstractGeoTransform implements GeoTransform {
    private int width;
    private int height;

    /**
     * Width and height are stored as given; no range is checked.
     */
    public AbstractGeoTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
