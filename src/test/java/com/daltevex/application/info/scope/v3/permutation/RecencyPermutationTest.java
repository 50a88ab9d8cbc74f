/*
 * Checks that moving an item to the front of a recency permutation puts it first, while every
 * other item keeps its relative order.
 */
package com.daltevex.application.info.scope.v3.permutation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RecencyPermutationTest {

    private static String items(Permutation p) {
        final StringBuilder s = new StringBuilder();
        for (int i = 0; i < p.size(); i++) {
            s.append(p.getItem(i));
        }
        return s.toString();
    }

    @Test
    public void movedItemsComeFirstMostRecentAhead() {
        final Permutation p = new RecencyPermutation(5);
        p.moveToFront(3);
        assertEquals("30124", items(p));
        p.moveToFront(1);
        assertEquals("13024", items(p));
        p.moveToFront(4);
        p.moveToFront(3);
        // From 13024, moving 4 gives 41302, and then moving 3 gives 34102.
        assertEquals("34102", items(p));
    }
}
