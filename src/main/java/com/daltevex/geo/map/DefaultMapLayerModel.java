package com.daltevex.geo.map;

/**
 * The layers of a map kept with a dataset: one layer of shapes.
 */
public class DefaultMapLayerModel implements MapLayerModel {

    /**
     * Must be serializable for the model to serialize. ShapeLayer is.
     */
    private final ShapeLayer shapes;

    public DefaultMapLayerModel(ShapeLayer shapes) {
        this.shapes = shapes;
    }

    public ShapeLayer getShapes() {
        return shapes;
    }
}
