package com.daltevex.geo.map;

import java.io.Serializable;

/**
 * The layers a map shows; a dataset's GIS settings keep one with the dataset.
 */
public interface MapLayerModel extends Serializable {
}
