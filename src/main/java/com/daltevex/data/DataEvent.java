package com.daltevex.data;

import java.util.EventObject;

/**
 * Tells that the rows or the columns of a dataset changed.
 */
public class DataEvent extends EventObject {

    /**
     * The source is the dataset that changed; SimpleDataTable passes itself.
     */
    public DataEvent(Object source) {
        super(source);
    }
}
