/*
 * Checks that a standard-deviation range spans one deviation on either side of a column's mean,
 * skipping rows without a value.
 */
package com.daltevex.util.range;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.data.view.DataViewImpl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StdDevRangeTest {

    @Test
    public void spansOneDeviationAroundTheMeanOfTheRowsWithAValue() {
        final TestTable table = new TestTable(new String[]{"Height"},
                new Object[][]{{2.0}, {4.0}, {null}, {4.0}, {4.0}, {5.0}, {5.0}, {7.0}, {9.0}});
        // The eight values sum to 40, for a mean of 5. Their squared deviations sum to 32, and 32
        // / 8 = 4, so the population deviation is 2.
        final Range range = new StdDevRange(new DataViewImpl(table), "Height");
        // mean 5, deviation 2
        assertEquals(3.0, range.getStart(), 1e-9);
        assertEquals(7.0, range.getEnd(), 1e-9);
    }
}
