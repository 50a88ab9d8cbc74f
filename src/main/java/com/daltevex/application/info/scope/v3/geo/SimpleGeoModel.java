/*
 * Reads record positions and names from a data table, and forwards colour, selection, visibility
 * and highlight changes to a GeoMapModel. Column indices are resolved once in the constructor from
 * settings keys, while the feature getters convert table values on every call. Each setter updates
 * the map model and then notifies one of four listener lists. The colour setters always notify;
 * the other setters notify only when they change a shape. setFeatureVisible also remembers in
 * selectedCity the shape it handled last.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.geo.map.GeoMapModel;
import com.daltevex.application.info.scope.v3.geo.map.GeoShape;
import com.daltevex.data.DataTable;
import com.daltevex.settings.core.Settings;

import java.awt.Color;
import java.util.Vector;

/**
 * Simple map model contains geo coordinates and labels. Accepts
 * a map model for rendering, and accepts an optional table model
 * for determining geo coordinates and labels.
 *
 */
public class SimpleGeoModel implements GeoModel {
    GeoMapModel mapModel;
    DataTable table;

    /**
     * Indices come from DataTable.getColumnIndex; a getter returns 0 or an empty name when its
     * index is negative or the cell has no value.
     */
    int latitudeColumn;
    int longitudeColumn;
    int labelColumn;
    int hoverLabelColumn;

    public SimpleGeoModel(GeoMapModel geo, DataTable records, Settings props) {
        mapModel = geo;
        // settings must be assigned before the lookups below, because lookupSetting reads it.
        settings = props;
        table = records;

        // Without a table, the indices keep their default of 0 and getFeatureCount returns 0.
        if (records != null) {
            latitudeColumn = records.getColumnIndex(lookupSetting("latitudeName", "Latitude"));
            longitudeColumn = records.getColumnIndex(lookupSetting("longitudeName", "Longitude"));
            labelColumn = records.getColumnIndex(lookupSetting("labelName", "City Code"));
            hoverLabelColumn = records.getColumnIndex(lookupSetting("hoverLabelName", "City"));
        }

        selectionListeners = new Vector();
        modelListeners = new Vector();
        frameListeners = new Vector();
        featureListeners = new Vector();
    }

    public GeoMapModel getGeoModel() {
        return mapModel;
    }

    public int getFeatureRow(int feature) {
        if ((longitudeColumn >= 0) && (table.hasValue(feature, longitudeColumn))) {
            // The longitude value is multiplied by 60 and truncated toward zero, e.g. 12.51 gives
            // 750 and -0.99 gives -59.
            return (int) (((Number) table.getValueAt(feature, longitudeColumn)).doubleValue() * 60.0);
        }
        return 0;
    }

    public int getFeatureColumn(int feature) {
        // Uses the same conversion as getFeatureRow, but reads the latitude column.
        if ((latitudeColumn >= 0) && (table.hasValue(feature, latitudeColumn))) {
            return (int) (((Number) table.getValueAt(feature, latitudeColumn)).doubleValue() * 60.0);
        }
        return 0;
    }

    public String getFeatureName(int feature) {
        if ((hoverLabelColumn >= 0) && (table.hasValue(feature, hoverLabelColumn))) {
            return table.getValueAt(feature, hoverLabelColumn).toString();
        }
        return "";
    }

    public int getFeatureCount() {
        if (table != null) {
            return table.getRowCount();
        }
        return 0;
    }

    /**
     * The selection event is sent even if the colour did not change; GeoMapView2's
     * ViewRefreshListener then rebuilds its renderer.
     */
    public void setFeatureColor(int record, String feature, Color curColor) {
        mapModel.setShapeColor(record, feature, curColor);
        fireSelectionEvent(new GeoSelectionEvent(this, this));
    }

    public void setFeatureBackground(int record, String feature, Color curColor) {
        mapModel.setHighlightColor(record, feature, curColor);
        fireSelectionEvent(new GeoSelectionEvent(this, this));
    }

    public void setFeatureSelected(int record, String feature, boolean selected) {
        GeoShape city = mapModel.getShape(record, feature);
        // A missing shape or an unchanged state fires nothing.
        if ((city != null) && (city.isSelected() != selected)) {
            mapModel.selectShape(city, selected);
            fireFeatureChanged(new GeoFeature(this, this, record, feature, selected));
        }
    }

    public void setFeatureVisible(int record, String feature, boolean visible) {
        GeoShape city = mapModel.getShape(record, feature);
        boolean changed = false;

        // The shape remembered from the previous call is disabled first, whatever record or flag
        // this call passes, and that alone counts as a change.
        if (selectedCity != null) {
            mapModel.enableShape(selectedCity, false);
            changed = true;
        }
        if (city != null) {
            if (city.isEnabled() != visible) {
                mapModel.enableShape(city, visible);
                changed = true;
            }
        }

        if (changed) {
            fireRecordChanged(new GeoFeatureRecord(this, this, record, feature, visible));
        }
        // Remembered even when null, so the next call then has nothing to disable.
        selectedCity = city;
    }

    public void setFeatureEnabled(int record, String feature, boolean enabled) {
        GeoShape city = mapModel.getShape(record, feature);
        // The flag drives the shape's highlight, and the event fires only when the highlight
        // actually changes.
        if ((city != null) && (city.isHighlighted() != enabled)) {
            mapModel.highlightShape(city, enabled);
            fireFeatureEvent(new GeoFeatureEvent(this, this, record, feature, enabled));
        }
    }

    /**
     * Duplicates are kept, so a listener that is added twice is called twice for each event.
     */
    public void addSelectionListener(GeoSelectionListener listener) {
        selectionListeners.addElement(listener);
    }

    public void addModelListener(GeoModelListener listener) {
        modelListeners.addElement(listener);
    }

    public void addFrameListener(GeoListener listener) {
        frameListeners.addElement(listener);
    }

    public void addFeatureListener(GeoFeatureListener listener) {
        featureListeners.addElement(listener);
    }

    /**
     * Listeners are called in registration order; size is re-read on each pass, so a listener
     * added during the loop is also called.
     */
    private void fireSelectionEvent(GeoSelectionEvent evt) {
        for (int i = 0; i < selectionListeners.size(); i++) {
            ((GeoSelectionListener) selectionListeners.elementAt(i)).onSelectionChanged(evt);
        }
    }

    private void fireFeatureChanged(GeoFeature evt) {
        for (int i = 0; i < modelListeners.size(); i++) {
            ((GeoModelListener) modelListeners.elementAt(i)).onFeatureSelected(evt);
        }
    }

    private void fireRecordChanged(GeoFeatureRecord evt) {
        for (int i = 0; i < frameListeners.size(); i++) {
            ((GeoListener) frameListeners.elementAt(i)).onChange(evt);
        }
    }

    private void fireFeatureEvent(GeoFeatureEvent evt) {
        for (int i = 0; i < featureListeners.size(); i++) {
            ((GeoFeatureListener) featureListeners.elementAt(i)).onFeatureChanged(evt);
        }
    }

    /**
     * The add methods feed these lists in pairs: addSelectionListener→selectionListeners,
     * addModelListener→modelListeners, addFrameListener→frameListeners,
     * addFeatureListener→featureListeners.
     */
    Vector selectionListeners;
    Vector modelListeners;
    Vector frameListeners;
    Vector featureListeners;

    /**
     * The plain key wins over the qualified key. For example, "latitudeName" is tried before
     * "com.daltevex.GenericOScope.geo.SimpleGeoModel.latitudeName".
     */
    private Object lookupSetting(String key, Object defaultValue) {
        String qkey = "com.daltevex.GenericOScope.geo.SimpleGeoModel." + key;

        if (settings.contains(key)) {
            return settings.get(key);
        } else if (settings.contains(qkey)) {
            return settings.get(qkey);
        } else {
            return defaultValue;
        }
    }

    /**
     * The shape last passed through setFeatureVisible; it is disabled at the start of the next
     * call.
     */
    GeoShape selectedCity = null;

    private final Settings settings;
}
