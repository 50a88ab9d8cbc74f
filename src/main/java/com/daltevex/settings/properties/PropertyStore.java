package com.daltevex.settings.properties;

import com.daltevex.data.property.PropertyMap;
import com.daltevex.settings.model.SettingsModel;
import com.daltevex.settings.record.SettingsRecord;
import com.daltevex.style.sheet.StyleSheet;

/**
 * The shared store of the program's properties: every view reads its settings from it, and a
 * change made here is told to all of its listeners. It is also the style sheet of the views.
 */
public interface PropertyStore extends SettingsModel, SettingsRecord, StyleSheet {

    /**
     * Example: setProperty("a.b.Chart.width", value) is read back by get on class a.b.Chart with
     * key width.
     */
    public void setProperty(String key, Object value);

    /**
     * Takes in the other's properties, whose values win over these.
     */
    public void merge(PropertyMap other);
}
