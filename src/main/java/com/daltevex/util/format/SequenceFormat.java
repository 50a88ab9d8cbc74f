package com.daltevex.util.format;

/**
 * Shows a number as the label at its position in a sequence. The pattern lists the labels
 * separated by ";", such as "Low;Medium;High", so 0 shows as "Low" and 2 as "High". A value that
 * is not a whole number within the sequence is shown as its text.
 */
public class SequenceFormat extends PatternFormat {

    private final String[] labels;

    public SequenceFormat(String pattern) {
        labels = split(pattern);
    }

    String formatValue(Object value) {
        if (value instanceof Number) {
            final double number = ((Number) value).doubleValue();
            // Only whole, non-negative numbers below the label count pick a label; with three
            // labels, 1.5 and 3 show as their text.
            if (number == Math.floor(number) && number >= 0 && number < labels.length) {
                return labels[(int) number];
            }
        }
        return String.valueOf(value);
    }
}
