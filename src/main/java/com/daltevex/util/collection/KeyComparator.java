package com.daltevex.util.collection;

import java.util.Comparator;

/**
 * Orders keys of any kind: keys of one class that are Comparable by their own order, other keys
 * by their text.
 */
public class KeyComparator implements Comparator {

    public int compare(Object first, Object second) {
        // Mixed classes or non-Comparable keys use text order; for example, Integer 10 sorts
        // before Long 9.
        if (first instanceof Comparable && first.getClass() == second.getClass()) {
            return ((Comparable) first).compareTo(second);
        }
        return first.toString().compareTo(second.toString());
    }
}
