/*
 * Checks three pattern formats: symbols chosen by key, labels chosen by index, and a number
 * pattern applied to each item of an array value.
 */
package com.daltevex.util.format;

import com.daltevex.data.array.ArrayValue;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PatternFormatsTest {

    @Test
    public void symbolsMatchNumbersByAmountAndOtherValuesByText() {
        final SymbolFormat format = new SymbolFormat("1=Yes;0=No;n/a=-");
        // 1.0 matches the key 1 by amount, not by its text.
        assertEquals("Yes", format.format(1.0));
        assertEquals("-", format.format("n/a"));
        // A value with no key is shown as its plain text.
        assertEquals("2", format.format(2));
    }

    @Test
    public void sequenceLabelsWholeNumbersFromZero() {
        final SequenceFormat format = new SequenceFormat("Low;Medium;High");
        assertEquals("Low", format.format(0));
        assertEquals("High", format.format(2.0));
        // Only whole numbers inside the list get a label, so 1.5 and 3 fall back to their text.
        assertEquals("1.5", format.format(1.5));
        assertEquals("3", format.format(3));
    }

    @Test
    public void vectorFormatsEachItemOfACell() {
        final VectorFormat format = new VectorFormat("0.0");
        // The text item passes through unchanged.
        assertEquals("(1.5, x, 2.0)", format.format(new ArrayValue(new Object[]{1.5, "x", 2})));
        // A plain number gets the pattern alone, without brackets.
        assertEquals("3.0", format.format(3));
    }
}
