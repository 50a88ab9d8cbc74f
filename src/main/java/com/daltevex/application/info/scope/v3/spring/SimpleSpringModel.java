/*
 * Holds one min and one max float per row of a data table, read once at construction from two
 * attribute columns. It serves them together with labels from a separate label table and colors
 * and sizes from a color map. A row that lacks either value, or a table that lacks either column,
 * gets NaN for both bounds. setValues overwrites a row's range and notifies listeners through
 * onValuesChanged. The copy constructor shares the tables, map and property store with its source
 * but copies the current ranges and starts with no listeners.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.data.DataTable;
import com.daltevex.settings.properties.PropertyStore;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class SimpleSpringModel implements SpringModel {
    private final DataTable data;
    private Vector listeners;
    // indexed by row
    private final float[] minValues, maxValues;
    private final DataTable labelData;
    /**
     * Column indices in labelData. A negative value makes getLabel or getHoverLabel return null
     * instead of reading the table.
     */
    private final int labelColumn;
    private final int hoverLabelColumn;
    private final ColorMap colorMap;
    private final Object minAttribute, maxAttribute;
    private final PropertyStore properties;

    public SimpleSpringModel(final DataTable data, final Object minAttribute, final Object maxAttribute, final DataTable labelData, final ColorMap colorMap, PropertyStore properties) {
        this.data = data;
        this.labelData = labelData;
        this.colorMap = colorMap;
        this.properties = properties;
        this.minAttribute = minAttribute;
        this.maxAttribute = maxAttribute;

        listeners = new Vector();
        // When neither the bare nor the qualified property key is found, null is passed as the
        // column identifier.
        labelColumn = labelData.getColumnIndex(lookupProperty("labelName", null));
        hoverLabelColumn = labelData.getColumnIndex(lookupProperty("hoverLabelName", null));

        // Both arrays are sized from the data's row count, which fixes size() for the life of the
        // model.
        minValues = new float[data.getRowCount()];
        maxValues = new float[data.getRowCount()];

        int minAttributeColumn = data.getColumnIndex(minAttribute);
        int maxAttributeColumn = data.getColumnIndex(maxAttribute);

        // Example: for a row whose min cell holds 2.5 and max cell holds 7, the loop stores 2.5f
        // and 7f. If either cell is empty, or either column index is below zero, both bounds
        // become NaN.
        for (int row = 0; row < size(); row++) {
            if (minAttributeColumn >= 0 && maxAttributeColumn >= 0 && data.hasValue(row, minAttributeColumn) && data.hasValue(row, maxAttributeColumn)) {
                // Both cells must hold Number instances, or the cast throws.
                float min = ((Number) data.getValueAt(row, minAttributeColumn)).floatValue();
                float max = ((Number) data.getValueAt(row, maxAttributeColumn)).floatValue();
                minValues[row] = min;
                maxValues[row] = max;
            } else {
                minValues[row] = Float.NaN;
                maxValues[row] = Float.NaN;
            }
        }
    }

    /**
     * Copies the source's current ranges, including any set through setValues, instead of
     * rereading the data table. Listeners are not carried over.
     */
    public SimpleSpringModel(SimpleSpringModel model) {
        data = model.data;
        labelData = model.labelData;
        colorMap = model.colorMap;
        properties = model.properties;
        minAttribute = model.minAttribute;
        maxAttribute = model.maxAttribute;

        listeners = new Vector();
        labelColumn = labelData.getColumnIndex(lookupProperty("labelName", null));
        hoverLabelColumn = labelData.getColumnIndex(lookupProperty("hoverLabelName", null));

        minValues = new float[model.size()];
        maxValues = new float[model.size()];

        int minAttributeColumn = data.getColumnIndex(minAttribute);
        int maxAttributeColumn = data.getColumnIndex(maxAttribute);

        for (int row = 0; row < size(); row++) {
            float min = model.getMinValue(row);
            float max = model.getMaxValue(row);
            minValues[row] = min;
            maxValues[row] = max;
        }
    }

    /**
     * The argument is a row index. An index outside 0 to size()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public float getMinValue(int cluster) {
        return minValues[cluster];
    }

    public float getMaxValue(int cluster) {
        return maxValues[cluster];
    }

    public Object getLabel(int index) {
        if (labelColumn >= 0) {
            return labelData.getValueAt(index, labelColumn);
        }
        return null;
    }

    public Object getHoverLabel(int index) {
        if (hoverLabelColumn >= 0) {
            return labelData.getValueAt(index, hoverLabelColumn);
        }
        return null;
    }

    /**
     * Equals the data's row count at construction; later row changes in the table are not
     * reflected.
     */
    public int size() {
        return minValues.length;
    }

    public Color getColor(int index) {
        return colorMap.getColor(index);
    }

    /**
     * The color argument is not stored. This fires onColorChanged for the index with hover false,
     * and getColor keeps answering from the color map.
     */
    public void setColor(int index, Color color) {
        fireColorChanged(new SpringEvent(this, index, false));
    }

    public int getSize(int index) {
        return colorMap.getSize(index);
    }

    /**
     * Overwrites both bounds for one row, then fires onValuesChanged with hover false.
     */
    public void setValues(int index, float min, float max) {
        minValues[index] = min;
        maxValues[index] = max;

        fireChanged(new SpringEvent(this, index, false));
    }

    public void addListener(SpringModelListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Listeners are called in registration order on the caller's thread. An exception thrown by
     * one skips the listeners after it.
     */
    protected void fireChanged(SpringEvent e) {
        Enumeration en = listeners.elements();

        while (en.hasMoreElements()) {
            SpringModelListener o = (SpringModelListener) en.nextElement();
            o.onValuesChanged(e);
        }
    }

    protected void fireColorChanged(SpringEvent e) {
        Enumeration en = listeners.elements();

        while (en.hasMoreElements()) {
            SpringModelListener o = (SpringModelListener) en.nextElement();
            o.onColorChanged(e);
        }
    }

    /**
     * Tries the bare property name first and then the name prefixed with the fixed class string
     * and a dot. When both keys are set, the bare key wins.
     */
    private Object lookupProperty(String property, Object defaultValue) {
        final String className = "com.daltevex.GenericOScope.spring.SimpleSpringModel";
        final String fullPropertyName = className + "." + property;

        if (properties.contains(property)) {
            return properties.get(property);
        }
        if (properties.contains(fullPropertyName)) {
            return properties.get(fullPropertyName);
        }
        return defaultValue;
    }
}
