package com.daltevex.application.info.scope.v3;

import com.daltevex.application.ApplicationDefaults;
import com.daltevex.application.info.actions.ActionManager;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.session.ScopeInfoModel;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.ResourceManagerFactory;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.swing.action.ActionEntry;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The plug-ins as the controller builds them for a table opened through ScopeInfoModel.
 */
public class PluginsTest {

    private static final String NODE = "InfoScope-plugins-test";

    @After
    public void forgetPreferences() throws Exception {
        Preferences.userRoot().node(NODE).removeNode();
    }

    private static void collect(Component c, Class type, List found) {
        if (type.isInstance(c)) {
            found.add(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                collect(child, type, found);
            }
        }
    }

    private final ResourceManager rm = new ResourceManagerFactory(NODE, InfoScopeResource.class, Locale.ENGLISH, InfoScopeResource.getPersistentKeys());
    private final RenderingSettings rendering = new RenderingSettings();
    private final ActionManager actions = new ActionManager(ApplicationDefaults.INFOSCOPE, rm, new ActionEntry[0], null, null, null, null, rendering, rm, true, false);
    private final JPanel container = new JPanel();

    /**
     * Opens a small table as the open action does and gives the table view's table.
     */
    private JTable open(final DataContext context) throws Exception {
        final InfoScopeController controller = new InfoScopeController(ApplicationDefaults.INFOSCOPE, null, null, container, rm, rm, rendering, actions, false);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                controller.showInfo("cities", context);
            }
        });
        assertTrue(container.getComponent(0) instanceof InfoScopeMainPanel);
        final List tables = new ArrayList();
        collect(container, JTable.class, tables);
        return (JTable) tables.get(0);
    }

    private DataContext cities() {
        final String[] names = {"City", "Region", "People"};
        final Class[] classes = {String.class, String.class, Double.class};
        final SimpleDataTable raw = new SimpleDataTable(names, classes);
        raw.addRow(new SimpleRow(new Object[]{"Basel", "north", 170.0}, classes, names));
        raw.addRow(new SimpleRow(new Object[]{"Bern", "west", 130.0}, classes, names));
        raw.addRow(new SimpleRow(new Object[]{"Lugano", "south", 60.0}, classes, names));
        return new ScopeInfoModel(rm, raw);
    }

    @Test
    public void tableViewShowsTheVisibleRowsOfTheOpenedTable() throws Exception {
        final DataContext context = cities();
        final JTable table = open(context);
        assertEquals(3, table.getRowCount());

        context.getDataBinding().hideRow(this, 1);
        // the table follows the filter after its short delay
        Thread.sleep(700);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(2, table.getRowCount());
        assertEquals("Lugano", table.getValueAt(1, table.convertColumnIndexToView(0)));
    }

    @Test
    public void resetAllPutsBackTheTablesOrder() throws Exception {
        final JTable table = open(cities());
        table.getRowSorter().toggleSortOrder(2);
        assertEquals("Lugano", table.getValueAt(0, table.convertColumnIndexToView(0)));

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                actions.getGroupHelper().actionPerformed(new ActionEvent(this, 0, null));
            }
        });
        assertEquals("Basel", table.getValueAt(0, table.convertColumnIndexToView(0)));
    }
}
