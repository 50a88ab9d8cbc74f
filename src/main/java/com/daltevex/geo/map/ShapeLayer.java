package com.daltevex.geo.map;

import com.daltevex.data.DataTable;

import java.io.Serializable;
import java.util.List;

/**
 * A layer with the shapes that a table's geometry column holds, one per row. A dataset keeps it
 * when its table is serializable.
 */
public class ShapeLayer implements MapItems, Serializable {

    private final FeatureTable table;

    public ShapeLayer(DataTable table, int geometryColumn) {
        // The layer is serializable only if the wrapped table is, since FeatureTable keeps it.
        this.table = new FeatureTable(table, geometryColumn);
    }

    /**
     * The shapes' table, with its columns (such as the key that joins a shape to data rows).
     */
    public FeatureTable getTable() {
        return table;
    }

    public List getItems() {
        return table.getFeatures();
    }

    public MapItem getItem(int index) {
        return table.getFeature(index);
    }
}
