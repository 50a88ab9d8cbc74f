/*
 * Adapts a Swing table model to a data table and builds a feature table over its geometry column;
 * the count and both item lookups read that feature table.
 */
package com.daltevex.geo.source;

import com.daltevex.data.DataTable;
import com.daltevex.data.adapter.TableModelAdapter;
import com.daltevex.geo.data.FeatureSource;
import com.daltevex.geo.map.FeatureTable;
import com.daltevex.geo.map.MapItem;
import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

import javax.swing.table.TableModel;

/**
 * The features of a table model: the geometries of its first column whose class is a geometry,
 * one per row.
 */
public class GeoFeatureSource implements FeatureSource {

    private final FeatureTable features;

    public GeoFeatureSource(TableModel model) {
        final DataTable table = new TableModelAdapter(model);
        int column = 0;
        // With no geometry column the loop stops at the last column, which is used anyway; for
        // three columns, none a geometry, column ends as 2.
        while (column < model.getColumnCount() - 1 && !Geometry.class.isAssignableFrom(model.getColumnClass(column))) {
            column++;
        }
        features = new FeatureTable(table, column);
    }

    public int getFeatureCount() {
        return features.getRowCount();
    }

    public List getItems() {
        return features.getFeatures();
    }

    public MapItem getItem(int index) {
        return features.getFeature(index);
    }
}
