package com.daltevex.util.format;

/**
 * Shows a value as the symbol its pattern gives it. The pattern lists "value=symbol" pairs
 * separated by ";", such as "0=No;1=Yes"; a number matches a value of the same amount, any other
 * value matches by its text. A value the pattern does not list is shown as its text.
 */
public class SymbolFormat extends PatternFormat {

    private final String[] values;
    private final String[] symbols;

    public SymbolFormat(String pattern) {
        final String[] pairs = split(pattern);
        values = new String[pairs.length];
        symbols = new String[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            // Each part needs an "="; a part without one makes the constructor fail.
            final int equals = pairs[i].indexOf('=');
            // Values are trimmed but symbols keep their spaces, so "1 = Yes" maps 1 to " Yes".
            values[i] = pairs[i].substring(0, equals).trim();
            symbols[i] = pairs[i].substring(equals + 1);
        }
    }

    String formatValue(Object value) {
        for (int i = 0; i < values.length; i++) {
            // The first listed pair that matches wins.
            if (matches(value, values[i])) {
                return symbols[i];
            }
        }
        return String.valueOf(value);
    }

    private static boolean matches(Object value, String text) {
        if (value instanceof Number) {
            try {
                // Numbers match by amount, so Integer 1 and Double 1.0 both match a pattern value
                // of "1.0".
                return Double.parseDouble(text) == ((Number) value).doubleValue();
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return text.equals(String.valueOf(value));
    }
}
