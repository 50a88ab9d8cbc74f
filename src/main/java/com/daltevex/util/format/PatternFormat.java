package com.daltevex.util.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Base of the formats configured by a "Pattern" text: they format values for display only, so
 * parsing always fails, leaving the position unchanged and answering null as Format does.
 */
abstract class PatternFormat extends Format {

    /**
     * The pattern's parts, separated by ";".
     */
    static String[] split(String pattern) {
        // The limit -1 keeps trailing empty parts, so "a;" gives two parts, the last empty.
        return pattern.split(";", -1);
    }

    public StringBuffer format(Object value, StringBuffer buffer, FieldPosition position) {
        return buffer.append(formatValue(value));
    }

    abstract String formatValue(Object value);

    public Object parseObject(String source, ParsePosition position) {
        // The position is left untouched, so callers see the parse fail at its start.
        return null;
    }
}
