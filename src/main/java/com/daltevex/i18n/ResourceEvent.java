package com.daltevex.i18n;

import com.daltevex.resource.model.ResourceModel;

import java.util.EventObject;

/**
 * The resources of its source changed.
 */
public class ResourceEvent extends EventObject {

    /**
     * The source is the resource model whose resources changed.
     */
    public ResourceEvent(ResourceModel source) {
        super(source);
    }
}
