package com.daltevex.application.info.scope.v3.geo.map;

/**
 * Holds two indices that nothing here reads; mapping methods are left to subclasses.
 */
public abstract class IdPair implements GeoTransform {
    private int sourceIndex;
    private int targetIndex;

    public IdPair(int sourceIndex, int targetIndex) {
        this.sourceIndex = sourceIndex;
        this.targetIndex = targetIndex;
    }
}
