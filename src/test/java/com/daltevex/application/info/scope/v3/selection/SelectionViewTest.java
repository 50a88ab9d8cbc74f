/*
 * Checks the selection view's summary line and a bit selection's clear. The summary counts
 * selected rows and the rows the filter leaves visible, each as a share of all rows, and it is
 * also checked on an empty table. The clear must reach rows added after the model was built.
 */
package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.row.SimpleRow;

import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SelectionViewTest {

    @Test
    public void countsSelectedAndActiveRowsWithTheirShares() {
        final TestTable raw = new TestTable(new String[]{"Name"}, new Object[][]{{"a"}, {"b"}, {"c"}});
        final BitSelectionModel selection = new BitSelectionModel(raw);
        final VisibilityFilter filter = new VisibilityFilter(raw);
        selection.select(this, 0);
        filter.hideRow(this, 2);

        final SelectionView view = new SelectionView(selection, filter, null, null);
        // One selected row of three gives 33% and two visible rows of three give 66%, so the share
        // is cut off rather than rounded. The label is the view's first child.
        assertEquals("1 object selected (33%), 2 objects active (66%)", ((JLabel) view.getComponent(0)).getText());
    }

    @Test
    public void anEmptyTableShowsNoShares() {
        final TestTable raw = new TestTable(new String[]{"Name"}, new Object[0][]);
        final SelectionView view = new SelectionView(new BitSelectionModel(raw), new VisibilityFilter(raw), null, null);
        // With no rows, both counts are 0 and both shares read 0%. A count of 0 takes the singular
        // word, as a count of 1 does.
        assertEquals("0 object selected (0%), 0 object active (0%)", ((JLabel) view.getComponent(0)).getText());
    }

    @Test
    public void clearAfterTheTableGrewDeselectsEveryRow() {
        final SimpleDataTable table = new SimpleDataTable(new String[]{"Name"}, new Class[]{String.class});
        final SimpleRow row = new SimpleRow(new Object[]{"a"}, new Class[]{String.class}, new String[]{"Name"});
        table.addRow(row);
        final BitSelectionModel selection = new BitSelectionModel(table);
        selection.select(this, 0);
        // This second row arrives after the selection model was created.
        table.addRow(row);

        selection.clear();
        assertFalse(selection.isSelected(0));
        assertEquals(0, selection.getCount());
    }
}
