/*
 * Checks that SliderFilterBinder hides the rows whose value in a numeric column lies outside the
 * slider's range, and shows them again as the range widens. The visible method writes one
 * character per row: the row index when the row is visible and "-" when it is hidden. So "-1-3-"
 * means only rows 1 and 3 are shown.
 */
package com.daltevex.application.info.scope.v3.filter.slider;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.data.column.DataTableColumn;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.slider.range.RangeModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SliderFilterBinderTest {

    private static String visible(VisibilityFilter filter) {
        final StringBuilder s = new StringBuilder();
        for (int row = 0; row < filter.getRowCount(); row++) {
            s.append(filter.isRowVisible(row) ? row : "-");
        }
        return s.toString();
    }

    @Test
    public void rowsOutsideTheRangeAreHiddenAndComeBackWithTheFullRange() {
        final TestTable table = new TestTable(new String[]{"Price"},
                new Object[][]{{1.0}, {4.0}, {null}, {7.0}, {10.0}});
        final NumericColumn column = new DataTableColumn(table, 0);
        final VisibilityFilter filter = new VisibilityFilter(table);
        final RangeModel slider = new RangeModel(0, 10);
        // The binder takes effect once it is constructed; the instance is not kept.
        new SliderFilterBinder(filter, column, slider, true);

        // both ends move at once; the row without a price shows only while the range is full
        slider.setRange(this, 3, 8);
        // The range 3 to 8 keeps 4.0 and 7.0 but not 1.0 or 10.0. Row 2, which has no price, is
        // hidden because the range is no longer full.
        assertEquals("-1-3-", visible(filter));

        slider.setRange(this, 3, 6);
        // 7.0 is now above 6, which leaves only row 1.
        assertEquals("-1---", visible(filter));

        slider.setRange(this, 0, 10);
        // The full range brings back every row, including the one without a price.
        assertEquals("01234", visible(filter));
    }
}
