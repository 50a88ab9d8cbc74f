package com.daltevex.data.property;

import com.daltevex.color.ColorModel;
import com.daltevex.data.DataTable;
import com.daltevex.settings.core.Settings;
import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.properties.PropertyStore;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Properties by key, as a dataset's "properties" table holds them: one row per property, its key
 * in the "Key" column and its value in the "Value" column. It is the store the views read their
 * settings from; every setProperty is told to the listeners. A style property of a class and style id
 * is kept under the class name, the id and the property name, joined by dots.
 */
public class PropertyMap implements PropertyStore {

    public static final String KEY = "Key";
    public static final String VALUE = "Value";

    /**
     * Insertion order is kept, so keySet and written tables follow the order in which keys were
     * first set. Setting a key again does not move it.
     */
    private final Map properties = new LinkedHashMap();
    private final List listeners = new ArrayList();
    private final Settings defaults;

    public PropertyMap() {
        this((Settings) null);
    }

    /**
     * Properties over defaults: a key this map does not hold is read from the defaults.
     */
    public PropertyMap(Settings defaults) {
        this.defaults = defaults;
    }

    /**
     * Reads the properties of the table; a null table gives none.
     */
    public PropertyMap(DataTable table) {
        this((Settings) null);
        if (table != null) {
            int key = table.getColumnIndex(KEY);
            int value = table.getColumnIndex(VALUE);
            for (int row = 0; row < table.getRowCount(); row++) {
                if (table.hasValue(row, key)) {
                    // Rows without a key are skipped, and a key without a value maps to null. A
                    // key read twice keeps its first position and its last value.
                    properties.put(String.valueOf(table.getValueAt(row, key)), table.hasValue(row, value) ? table.getValueAt(row, value) : null);
                }
            }
        }
    }

    public boolean contains(String key) {
        // A key this map holds with a null value still counts as held, so it hides the default.
        return properties.containsKey(key) || defaults != null && defaults.contains(key);
    }

    public Object get(String key) {
        return properties.containsKey(key) || defaults == null ? properties.get(key) : defaults.get(key);
    }

    public Object get(Class owner, String key, Object defaultValue) {
        // The key is the owner's class name, a dot, then the key, as in "a.b.View.line.color".
        final String name = owner.getName() + "." + key;
        return contains(name) ? get(name) : defaultValue;
    }

    public void setProperty(String key, Object value) {
        // The listeners are told even when the value is unchanged, and each gets a new event.
        properties.put(key, value);
        for (int i = 0; i < listeners.size(); i++) {
            ((SettingsListener) listeners.get(i)).settingsChanged(new SettingsEvent(this));
        }
    }

    public void setProperty(Class type, String id, String name, Object value) {
        setProperty(type.getName() + "." + id + "." + name, value);
    }

    /**
     * The colour may be held as a colour model or as a colour.
     */
    public Color getColor(Class type, String id, String name) {
        final Object value = get(type, id + "." + name, null);
        // A missing property gives null. A value that is neither a colour model nor a colour
        // throws ClassCastException.
        return value instanceof ColorModel ? ((ColorModel) value).getColor() : (Color) value;
    }

    public void addListener(SettingsListener listener) {
        listeners.add(listener);
    }

    public Set keySet() {
        return properties.keySet();
    }

    public void merge(PropertyMap other) {
        // The other map's entries replace entries with the same key. Its defaults are not copied
        // and listeners are not told.
        properties.putAll(other.properties);
    }
}
