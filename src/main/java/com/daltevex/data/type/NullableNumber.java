package com.daltevex.data.type;

/**
 * A number that may hold no value; it then reads as NaN (or 0 as an integer) and prints as "".
 */
public class NullableNumber extends Number implements TypedValue {

    private final Number value;

    public NullableNumber(Number value) {
        this.value = value;
    }

    public Number getValue() {
        return value;
    }

    /**
     * With no value, intValue and longValue give 0, the floating forms give NaN, and toString
     * gives "".
     */
    public int intValue() {
        return value != null ? value.intValue() : 0;
    }

    public long longValue() {
        return value != null ? value.longValue() : 0;
    }

    public float floatValue() {
        return value != null ? value.floatValue() : Float.NaN;
    }

    public double doubleValue() {
        return value != null ? value.doubleValue() : Double.NaN;
    }

    public String toString() {
        return value != null ? value.toString() : "";
    }
}
