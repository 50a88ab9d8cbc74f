/*
 * Checks that ValueIndex collects the distinct values of a column in sorted order, with the rows
 * that hold each value, including values packed in multiple-value and array cells, and that it
 * counts null cells apart. For the Tags column the values are alpha, beta and gamma at indices 0,
 * 1 and 2. Alpha is in rows 2 and 3, beta in rows 0 and 4, and gamma in row 3, while row 1 is the
 * only null.
 */
package com.daltevex.application.info.scope.v3.index;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.data.array.ArrayValue;
import com.daltevex.data.value.multi.impl.DefaultMultipleValue;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ValueIndexTest {

    private final TestTable table = new TestTable(new String[]{"Id", "Tags"}, new Object[][]{
            {1, "beta"},
            {2, null},
            {3, "alpha"},
            {4, new DefaultMultipleValue(new Object[]{"alpha", "gamma"})},
            {5, new ArrayValue(new Object[]{"beta"})}});

    @Test
    public void indexesDistinctValuesAndTheRowsHoldingThem() {
        // Even with a null comparator the values come out in alphabetical order.
        final Index index = new ValueIndex(table, "Tags", null);

        assertEquals(3, index.getValueCount());
        assertEquals("alpha", index.getValue(0));
        assertEquals("gamma", index.getValue(2));
        assertEquals(2, index.getRowCount(0));
        // The rows holding a value are listed in ascending order: alpha's rows are 2 and then 3.
        assertEquals(2, index.getRow(0, 0));
        assertEquals(3, index.getRow(0, 1));
        assertEquals(4, index.getRow(1, 1));

        // Row 3 holds two values, alpha (0) and gamma (2).
        assertEquals(2, index.getRowValueCount(3));
        assertEquals(0, index.getRowValue(3, 0));
        assertEquals(2, index.getRowValue(3, 1));

        assertEquals(1, index.getNullCount());
        assertEquals(1, index.getNullRow(0));
    }

    @Test
    public void findsValuesByEqualityAndByPrefix() {
        final Index index = new ValueIndex(table, "Tags", null);

        assertEquals(1, index.indexOf("beta"));
        assertEquals(-1, index.indexOf("delta"));
        // The prefix search ignores case here: "GA" finds gamma at index 2.
        assertEquals(2, index.indexOfPrefix("GA"));
        // When no value starts with the prefix, the result is -1, as for a missing value.
        assertEquals(-1, index.indexOfPrefix("x"));
    }
}
