package com.daltevex.geo.map;

import com.daltevex.data.AbstractDataTable;
import com.daltevex.data.DataTable;
import com.vividsolutions.jts.geom.Geometry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A table whose one column holds geometries, read as the table of a shape layer: its columns are
 * the table's, and it gives one feature per row (null for a row without a geometry).
 */
public class FeatureTable extends AbstractDataTable implements Iterable<MapFeature>, Serializable {

    private final DataTable table;
    /**
     * Built once in the constructor, with index equal to row. Later changes to the table do not
     * reach it, but the column and row methods read the table live.
     */
    private final List<MapFeature> features = new ArrayList<MapFeature>();

    public FeatureTable(DataTable table, int geometryColumn) {
        this.table = table;
        for (int row = 0; row < table.getRowCount(); row++) {
            final Object value = table.getValueAt(row, geometryColumn);
            // A null or non-geometry value gives a null feature, so that positions stay aligned
            // with rows.
            features.add(value instanceof Geometry ? new MapFeature((Geometry) value) : null);
        }
    }

    public MapFeature getFeature(int row) {
        return features.get(row);
    }

    public Iterator<MapFeature> iterator() {
        return features.iterator();
    }

    public int getRowCount() {
        return table.getRowCount();
    }

    public int getColumnCount() {
        return table.getColumnCount();
    }

    public Object getColumnName(int column) {
        return table.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return table.getColumnClass(column);
    }

    public boolean hasValue(int row, int column) {
        return table.hasValue(row, column);
    }

    public Object getValueAt(int row, int column) {
        return table.getValueAt(row, column);
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List getFeatures() {
        return features;
    }
}
