/*
 * Checks that VisibilityFilter keeps a row hidden while any source still hides it. The filter
 * fires an event only when the row's visibility actually changes, and the event names the source
 * whose call caused the change. Row 1 is hidden by "slider" and by "list", so showing it for
 * "slider" alone leaves it hidden.
 */
package com.daltevex.application.info.scope.v3.filter;

import com.daltevex.application.info.scope.v3.TestTable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VisibilityFilterTest {

    @Test
    public void rowHiddenByTwoFiltersComesBackWhenBothShowIt() {
        final VisibilityFilter filter = new VisibilityFilter(new TestTable(new String[]{"Name"},
                new Object[][]{{"a"}, {"b"}, {"c"}}));
        final List<String> told = new ArrayList<String>();
        filter.addListener(new DatasetListener() {
            public void onFilterChanged(FilterEvent e) {
                // Each event records its source, its row and the isActive flag; the expected list
                // shows the flag is false on hiding and true on showing again.
                told.add(e.getSource() + ":" + e.getRow() + ":" + e.isActive());
            }
        });

        filter.hideRow("slider", 1);
        filter.hideRow("list", 1);
        assertFalse(filter.isRowVisible(1));
        assertEquals(2, filter.getVisibleCount());

        filter.showRow("slider", 1);
        assertFalse(filter.isRowVisible(1));
        filter.showRow("list", 1);
        assertTrue(filter.isRowVisible(1));
        assertEquals(3, filter.getVisibleCount());
        // The row count stays that of the table, whatever is hidden.
        assertEquals(3, filter.getRowCount());

        // The hide by "list" and the show by "slider" change nothing that is visible, so they fire
        // no event.
        assertEquals("[slider:1:false, list:1:true]", told.toString());
    }
}
