package com.daltevex.resource.model;

import com.daltevex.i18n.ResourceListener;
import com.daltevex.locale.resource.ResourceStore;
import com.daltevex.model.change.ObservableModel;
import com.daltevex.settings.model.SettingsModel;

/**
 * The resources of the current language; listeners, model and settings listeners too, are told
 * when the language changes. They are also the settings that menus and views read their labels
 * from.
 */
public interface ResourceModel extends ResourceStore, ObservableModel, SettingsModel {

    /**
     * The value stored for a class under the key "class name.key", or defaultValue when there is
     * none.
     */
    public Object getValue(Class owner, String key, Object defaultValue);

    /**
     * Resource listeners hear the same language change as the model and settings listeners. No
     * removal is offered here.
     */
    public void addResourceListener(ResourceListener listener);
}
