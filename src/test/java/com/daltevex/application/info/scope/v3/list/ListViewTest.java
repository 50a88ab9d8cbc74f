/*
 * Builds the filter-list view from a layout table that places one "Regions" filter list in a
 * horizontal container, finds its FilterListPanel, and clicks it with mouse presses made in the
 * test. A press at the item's left edge toggles its check box, which hides every row that lacks
 * the value, rows with no value included. A press past the list UI's shift, on the text, selects
 * the value's rows instead. A second press on the same check box removes the last active filter,
 * and every row comes back.
 */
package com.daltevex.application.info.scope.v3.list;

import com.daltevex.application.info.scope.v3.InfoScopeResource;
import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.resource.ResourceManagerFactory;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ListViewTest {

    // A node of its own, so the user's real preferences are not touched
    private static final String NODE = "infoscope-list-view-test";

    @After
    public void removeNode() throws Exception {
        Preferences.userRoot().node(NODE).removeNode();
    }

    /**
     * Depth-first search for the first FilterListPanel. Any component passed in that is not the
     * panel must be a Container for the cast, and a child whose subtree holds the panel is
     * searched a second time to return it.
     */
    private static FilterListPanel findPanel(Component c) {
        if (c instanceof FilterListPanel) {
            return (FilterListPanel) c;
        }
        for (Component child : ((Container) c).getComponents()) {
            if (child instanceof Container && findPanel(child) != null) {
                return findPanel(child);
            }
        }
        return null;
    }

    private static void press(FilterListPanel panel, int x, int item) {
        // Presses one pixel below the top of the item, assuming every item has the same height.
        // For example, with a preferred height of 80 and 4 items, item 1 is pressed at y 21.
        final int y = item * panel.getPreferredSize().height / panel.getModel().getItemCount() + 1;
        // A single press with no release, sent straight to the panel; the assertions show the
        // panel acts on the press alone.
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void clickingAValueKeepsOnlyItsRowsAndGhostsTheOthers() {
        final TestTable data = new TestTable(new String[]{"Name", "Region"},
                new Object[][]{{"a", "north"}, {"b", "south"}, {"c", "north"}, {"d", null}, {"e", "east"}});
        final TestTable layout = new TestTable(new String[]{"Type", "ColumnName", "Label", "Layout", "Order"}, new Object[][]{
                {"container", null, null, "horizontal", null},
                {"filter", "Region", "Regions", "proportional", "ascending"},
                {"/container", null, null, "proportional", null}});
        final VisibilityFilter filter = new VisibilityFilter(data);
        final BitSelectionModel selection = new BitSelectionModel(data);
        final ListViewFactory factory = new ListViewFactory();
        // The resource manager uses its own preferences node, which removeNode deletes after the
        // test.
        final ListDataModel lists = new DefaultListDataModel(layout, factory, data, selection, filter, new DefaultSelection(),
                new ResourceManagerFactory(NODE, InfoScopeResource.class, Locale.ENGLISH, InfoScopeResource.getPersistentKeys()));
        final FilterListPanel panel = findPanel(new DefaultListView(lists, factory, new PropertyMap(), new RenderingSettings()).getComponent());
        final FilterableList list = panel.getModel();
        assertEquals("Regions", lists.getItemLabel(0));
        // In this list, index 1 holds "north".
        assertEquals("north", list.getValueAt(1));

        // the check box of "north": only its rows stay, the row without a region goes too
        press(panel, 1, 1);
        // The north rows 0 and 2 stay visible, while rows 1, 3 and 4 are hidden.
        assertEquals(2, filter.getVisibleCount());
        assertTrue(filter.isRowVisible(0) && filter.isRowVisible(2));
        assertTrue(list.isIndexFiltered(0) && list.isIndexFiltered(2));
        assertFalse(list.isIndexFiltered(1));

        // the text of "north" selects its rows
        press(panel, panel.getListUI().getShift() + 10, 1);
        assertTrue(selection.isSelected(0) && selection.isSelected(2));
        assertEquals(2, selection.getCount());

        // its check box again: the last active filter goes, so every row is back
        press(panel, 1, 1);
        // All five rows are visible again.
        assertEquals(5, filter.getVisibleCount());
        assertFalse(list.isIndexFiltered(0));
    }
}
