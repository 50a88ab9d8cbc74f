/*
 * Provides the two lookups of Index as linear scans over getValue and getValueCount.
 */
package com.daltevex.application.info.scope.v3.index;

public abstract class AbstractIndex implements Index {

    public int indexOf(Object o) {
        int index = -1;

        // There is no break, so the last matching position wins, and a null o throws
        // NullPointerException.
        for (int i = 0; i < getValueCount(); i++) {
            if (o.equals(getValue(i)))
                index = i;
        }

        return index;
    }

    public int indexOfPrefix(String prefix) {
        int index = -1;

        for (int i = 0; i < getValueCount(); i++) {
            // A case-insensitive prefix match that stops at the first hit; for example, ab matches
            // Abc.
            if (getValue(i).toString().toUpperCase().startsWith(prefix.toUpperCase())) {
                index = i;
                break;
            }
        }

        return index;
    }
}
