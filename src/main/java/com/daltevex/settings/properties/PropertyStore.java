package com.daltevex.settings.properties;

import com.daltevex.settings.model.SettingsModel;
import com.daltevex.settings.record.SettingsRecord;

/**
 * The shared store of the program's properties: every view reads its settings from it, and a
 * change made here is told to all of its listeners.
 */
public interface PropertyStore extends SettingsModel, SettingsRecord {

    public void setProperty(String key, Object value);
}
