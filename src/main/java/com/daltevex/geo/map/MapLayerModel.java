package com.daltevex.geo.map;

import java.io.Serializable;

/**
 * The layers a map shows; a dataset's GIS settings keep one with the dataset.
 */
public interface MapLayerModel extends Serializable {

    /**
     * The layer of shapes, drawn under the data's points or joined to the data's rows.
     */
    ShapeLayer getShapes();
}
