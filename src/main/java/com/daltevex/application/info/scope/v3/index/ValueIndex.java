/*
 * Builds an inverted index over one column in the constructor, then only answers queries. Each
 * row's value, or each element of a multiple value, array value or value list, is grouped under
 * its distinct value in a TreeMap ordered by the given comparator. Rows with no value go to a
 * separate list. The sorted keys become value positions, stored with a parallel array of row
 * vectors, and a second pass inverts these into per-row vectors of value positions. The index is
 * computed once, so later changes to the column are not reflected.
 */
package com.daltevex.application.info.scope.v3.index;

import com.daltevex.data.DataTable;
import com.daltevex.data.array.ArrayValue;
import com.daltevex.data.column.Column;
import com.daltevex.data.value.multi.MultipleValue;
import com.daltevex.data.value.multi.impl.DefaultMultipleValue;
import com.daltevex.util.list.ValueList;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class ValueIndex extends AbstractIndex {

    /**
     * Distinct values in comparator order; position i lines up with rows[i].
     */
    private Object[] values;

    /**
     * Each entry is a Vector of Integer row numbers, in ascending order, that hold values[i]. A
     * row whose multiple value repeats an element is listed twice.
     */
    private Object[] rows;

    /**
     * Indexed by row number; each entry is a Vector of Integer value positions for that row.
     */
    private List rowValues;

    /**
     * Ascending row numbers whose column has no value.
     */
    private List nullRows;

    public ValueIndex(DataTable table, Object columnIdentifier, Comparator comparator) {
        this(table.getColumn(table.getColumnIndex(columnIdentifier)), comparator);
    }

    public ValueIndex(Column column, Comparator comparator) {
        // A null comparator means natural ordering, which requires Comparable values. Keys the
        // comparator treats as equal merge into one entry.
        Map valueMap = new TreeMap(comparator);
        nullRows = new Vector();

        // Get all the distinct values of the column
        for (int row = 0; row < column.getRowCount(); row++) {
            if (column.hasValue(row)) {
                Object element = column.getValue(row);

                if (element instanceof DefaultMultipleValue) { // Multiples item value
                    MultipleValue mult = (MultipleValue) element;

                    for (int j = 0; j < mult.size(); j++) {
                        Object attribValue = mult.get(j);

                        // Fetches or creates the row vector for this element and appends the row.
                        // The same pattern repeats below for array values, value lists and single
                        // values.
                        Vector valueRows = (valueMap.containsKey(attribValue))
                                ? (Vector) valueMap.get(attribValue)
                                : new Vector();
                        valueRows.addElement(new Integer(row));
                        valueMap.put(attribValue, valueRows);
                    }
                }
                else if (element instanceof ArrayValue) { // Multiples item value
                    ArrayValue mult = (ArrayValue) element;

                    for (int j = 0; j < mult.size(); j++) {
                        Object attribValue = mult.get(j);

                        Vector valueRows = (valueMap.containsKey(attribValue))
                                ? (Vector) valueMap.get(attribValue)
                                : new Vector();
                        valueRows.addElement(new Integer(row));
                        valueMap.put(attribValue, valueRows);
                    }
                }
                else if (element instanceof ValueList) { // Multiples item value
                    ValueList mult = (ValueList) element;

                    for (int j = 0; j < mult.size(); j++) {
                        Object attribValue = mult.get(j);

                        Vector valueRows = (valueMap.containsKey(attribValue))
                                ? (Vector) valueMap.get(attribValue)
                                : new Vector();
                        valueRows.addElement(new Integer(row));
                        valueMap.put(attribValue, valueRows);
                    }
                }
                else { // Single item value
                    Vector valueRows = (valueMap.containsKey(element))
                            ? (Vector) valueMap.get(element)
                            : new Vector();
                    valueRows.addElement(new Integer(row));
                    valueMap.put(element, valueRows);
                }
            } else {
                // Rows without a value are kept out of the value map, so they appear under no
                // value position.
                nullRows.add(new Integer(row));
            }
        }

        values = new Object[valueMap.size()];
        rows = new Object[valueMap.size()];

        // Set all the values in their corresponding array positions.
        // Set which dataset's rows have each value.
        int i = 0;
        // TreeMap iterates keys in comparator order, so values comes out sorted; for example, keys
        // b and a under natural order give [a, b].
        for (Iterator iterator = valueMap.keySet().iterator(); iterator.hasNext();) {
            Object key = iterator.next();

            values[i] = key;
            rows[i] = valueMap.get(key);

            i++;
        }

        // Determine which values correspond to each row
        rowValues = new Vector(column.getRowCount());
        // Every row first gets an empty vector, so rows with no value still have an entry and
        // getRowValueCount returns 0 for them.
        for (int row = 0; row < column.getRowCount(); row++) {
            rowValues.add(new Vector());
        }

        // Inverts rows: value position v is appended to the vector of each row listed under it.
        // Because v rises, each row's positions end up ascending. For example, values [a, b] with
        // a at rows {0, 2} and b at {2} give row 2 the list [0, 1].
        for (int valueIndex = 0; valueIndex < getValueCount(); valueIndex++) {
            for (int j = 0; j < getRowCount(valueIndex); j++) {
                ((Vector) rowValues.get(getRow(valueIndex, j))).addElement(new Integer(valueIndex));
            }
        }
    }

    public Object getValue(int index) {
        return values[index];
    }

    public int getValueCount() {
        return values.length;
    }

    public int getRow(int index, int index2) {
        // index is a value position and index2 is a position within that value's row list.
        // Arguments out of range throw.
        return ((Integer) ((Vector) rows[index]).elementAt(index2)).intValue();
    }

    public int getRowCount(int index) {
        return ((Vector) rows[index]).size();
    }

    public int getNullRow(int row) {
        // row here is a position in the null list, not a table row number.
        return ((Integer) nullRows.get(row)).intValue();
    }

    public int getNullCount() {
        return nullRows.size();
    }

    public int getRowValue(int row, int valueIndex) {
        // valueIndex is a position within the row's own list, not a value position; the result is
        // a value position.
        return ((Integer) ((Vector) rowValues.get(row)).elementAt(valueIndex)).intValue();
    }

    public int getRowValueCount(int row) {
        return ((Vector) rowValues.get(row)).size();
    }

    public void addListener(IndexListener indexListener) {
    }
}
