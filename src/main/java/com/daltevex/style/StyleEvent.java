package com.daltevex.style;

import java.util.EventObject;

/**
 * Tells that the style of a source changed.
 */
public class StyleEvent extends EventObject {

    public StyleEvent(Object source) {
        // EventObject throws IllegalArgumentException when the source is null.
        super(source);
    }
}
