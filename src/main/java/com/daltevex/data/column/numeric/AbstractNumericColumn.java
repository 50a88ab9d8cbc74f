package com.daltevex.data.column.numeric;

import com.daltevex.data.column.Column;

/**
 * A column of doubles worked out from the numbers of another column, whose name and rows it
 * keeps.
 */
public abstract class AbstractNumericColumn implements NumericColumn {

    protected final Column source;

    protected AbstractNumericColumn(Column source) {
        this.source = source;
    }

    public Object getName() {
        return source.getName();
    }

    public Class getType() {
        // Always Double, whatever the source's type, since values come from getDouble.
        return Double.class;
    }

    public int getRowCount() {
        return source.getRowCount();
    }

    public boolean hasValue(int row) {
        return source.hasValue(row);
    }

    public Object getValue(int row) {
        // getDouble is asked only for rows holding a value, so subclasses need not handle empty
        // rows here.
        return hasValue(row) ? new Double(getDouble(row)) : null;
    }

    protected double getSourceValue(int row) {
        // The caller makes sure the row holds a Number.
        return ((Number) source.getValue(row)).doubleValue();
    }
}
