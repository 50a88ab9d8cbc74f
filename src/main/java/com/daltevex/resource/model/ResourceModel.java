package com.daltevex.resource.model;

import com.daltevex.i18n.ResourceListener;
import com.daltevex.locale.resource.ResourceStore;
import com.daltevex.model.change.ObservableModel;

/**
 * The resources of the current language; listeners, model listeners too, are told when the
 * language changes.
 */
public interface ResourceModel extends ResourceStore, ObservableModel {

    /**
     * The value stored for a class under the key "class name.key", or defaultValue when there is
     * none.
     */
    public Object getValue(Class owner, String key, Object defaultValue);

    public void addResourceListener(ResourceListener listener);
}
