package com.daltevex.application.info.scope.v3;

import com.daltevex.settings.core.SettingsEvent;
import com.daltevex.settings.core.SettingsListener;
import com.daltevex.settings.properties.PropertyStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small property store for tests: a map that tells its listeners of every setProperty.
 */
public class TestProperties implements PropertyStore {

    private final Map values = new HashMap();
    private final List listeners = new ArrayList();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Object get(Class owner, String key, Object defaultValue) {
        final String name = owner.getName() + "." + key;
        return contains(name) ? get(name) : defaultValue;
    }

    public void setProperty(String key, Object value) {
        values.put(key, value);
        for (int i = 0; i < listeners.size(); i++) {
            ((SettingsListener) listeners.get(i)).settingsChanged(new SettingsEvent(this));
        }
    }

    public void addListener(SettingsListener listener) {
        listeners.add(listener);
    }
}
