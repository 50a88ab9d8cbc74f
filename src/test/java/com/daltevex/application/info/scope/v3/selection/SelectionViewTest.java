package com.daltevex.application.info.scope.v3.selection;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;

import javax.swing.JLabel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SelectionViewTest {

    @Test
    public void countsSelectedAndActiveRowsWithTheirShares() {
        final TestTable raw = new TestTable(new String[]{"Name"}, new Object[][]{{"a"}, {"b"}, {"c"}});
        final BitSelectionModel selection = new BitSelectionModel(raw);
        final VisibilityFilter filter = new VisibilityFilter(raw);
        selection.select(this, 0);
        filter.hideRow(this, 2);

        final SelectionView view = new SelectionView(selection, filter, null, null);
        assertEquals("1 object selected (33%), 2 objects active (66%)", ((JLabel) view.getComponent(0)).getText());
    }
}
