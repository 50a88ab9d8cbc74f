package com.daltevex.util.format;

import com.daltevex.data.array.ArrayValue;
import com.daltevex.data.value.multi.MultipleValue;
import com.daltevex.util.list.ValueList;

import java.text.DecimalFormat;

/**
 * Shows a cell of several items as a vector, such as "(1.50, 2.00)": the pattern is a
 * DecimalFormat pattern applied to each number, other items show as their text. A cell of a
 * single number shows as that number alone.
 */
public class VectorFormat extends PatternFormat {

    private final DecimalFormat itemFormat;

    public VectorFormat(String pattern) {
        // An invalid DecimalFormat pattern fails here, at construction.
        itemFormat = new DecimalFormat(pattern);
    }

    String formatValue(Object value) {
        final Object[] items;
        // The three cell kinds are copied into one array so that all of them are written alike.
        if (value instanceof MultipleValue) {
            final MultipleValue multiple = (MultipleValue) value;
            items = new Object[multiple.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = multiple.get(i);
            }
        } else if (value instanceof ArrayValue) {
            final ArrayValue array = (ArrayValue) value;
            items = new Object[array.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = array.get(i);
            }
        } else if (value instanceof ValueList) {
            final ValueList list = (ValueList) value;
            items = new Object[list.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = list.get(i);
            }
        } else {
            // A single value gets no brackets; for example, 1.5 with "0.00" shows "1.50".
            return formatItem(value);
        }
        // Items 1.5 and 2 with "0.00" give "(1.50, 2.00)"; a cell with no items gives "()".
        final StringBuffer text = new StringBuffer("(");
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(formatItem(items[i]));
        }
        return text.append(')').toString();
    }

    private String formatItem(Object item) {
        return item instanceof Number ? itemFormat.format(item) : String.valueOf(item);
    }
}
