package com.daltevex.model.change;

import java.util.EventObject;

/**
 * The model that is its source changed.
 */
public class ModelEvent extends EventObject {

    /**
     * EventObject rejects a null source with an IllegalArgumentException.
     */
    public ModelEvent(ObservableModel source) {
        super(source);
    }
}
