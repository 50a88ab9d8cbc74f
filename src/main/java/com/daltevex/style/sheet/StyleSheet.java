package com.daltevex.style.sheet;

import java.awt.Color;

/**
 * Style properties of components, kept per component class and style id.
 */
public interface StyleSheet {

    /**
     * Keyed by class and id together, so the same name can hold a different value for each pair.
     */
    void setProperty(Class type, String id, String name, Object value);

    /**
     * The colour set under the name for the class and id, or null when none is set.
     */
    Color getColor(Class type, String id, String name);
}
