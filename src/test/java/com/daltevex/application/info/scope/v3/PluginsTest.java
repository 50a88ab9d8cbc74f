/*
 * Builds the views the controller shows for a data context into a plain panel and checks them. The
 * table view must follow row filters and Reset All, expert mode adds treemap, chart and pivot
 * views, a dataset's map selects rows by joining shape names to a column, text columns get list
 * filters, and a dataset with an empty themes table still opens. The contexts are ScopeInfoModel
 * over a city table or DataContextImpl over a model written and read back with Java serialization.
 * The action manager, rendering settings and panel belong to each test instance, and the
 * preferences node is removed after each test.
 */
package com.daltevex.application.info.scope.v3;

import com.daltevex.application.ApplicationDefaults;
import com.daltevex.application.info.actions.ActionManager;
import com.daltevex.application.info.data.v2.InfoModel;
import com.daltevex.application.info.data.v2.SimpleInfoModel;
import com.daltevex.application.info.data.v3.gis.GisModel;
import com.daltevex.application.info.scope.v3.spring.SpringPanel;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.application.info.session.DataContextImpl;
import com.daltevex.application.info.session.ScopeInfoModel;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.io.ModelObjectInputStream;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.database.SimpleDatabaseModel;
import com.daltevex.geo.map.DefaultMapLayerModel;
import com.daltevex.geo.map.MapPanel;
import com.daltevex.geo.map.ShapeLayer;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.ResourceManagerFactory;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.treemap.TreeMapView;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.swing.action.ActionEntry;
import com.jidesoft.pivot.PivotTablePane;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The plug-ins as the controller builds them for a table opened through ScopeInfoModel or a
 * dataset read as the open action reads it.
 */
public class PluginsTest {

    private static final String NODE = "InfoScope-plugins-test";

    @After
    public void forgetPreferences() throws Exception {
        Preferences.userRoot().node(NODE).removeNode();
    }

    /**
     * Walks depth-first and adds a container before its descendants, so get(0) of the list is the
     * first match in that order.
     */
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
    /**
     * show hands this same manager to every controller, which is how
     * resetAllPutsBackTheTablesOrder reaches the shown table through getResetAllAction.
     */
    private final ActionManager actions = new ActionManager(ApplicationDefaults.INFOSCOPE, rm, new ActionEntry[0], null, null, null, null, rendering, rm, true, false);
    /**
     * The controller puts its main panel at index 0 of this panel, which show then asserts.
     */
    private final JPanel container = new JPanel();

    /**
     * Shows the context as the controller does, in expert mode or not.
     */
    private void show(final DataContext context, boolean expert) throws Exception {
        final InfoScopeController controller = new InfoScopeController(ApplicationDefaults.INFOSCOPE, null, null, container, rm, rm, rendering, actions, expert);
        // showInfo builds Swing components, so it runs on the event thread, and invokeAndWait
        // makes sure the views exist before any assertion looks for them.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                controller.showInfo("cities", context);
            }
        });
        assertTrue(container.getComponent(0) instanceof InfoScopeMainPanel);
    }

    /**
     * The components of the type that the shown views hold.
     */
    private List found(Class type) {
        final List found = new ArrayList();
        collect(container, type, found);
        return found;
    }

    /**
     * Opens a small table as the open action does and gives the table view's table.
     */
    private JTable open(final DataContext context) throws Exception {
        show(context, false);
        // The first JTable found in the non-expert views is taken as the table view.
        return (JTable) found(JTable.class).get(0);
    }

    static SimpleDataTable table(String[] names, Class[] classes, Object[][] rows) {
        final SimpleDataTable table = new SimpleDataTable(names, classes);
        for (Object[] row : rows) {
            table.addRow(new SimpleRow(row, classes, names));
        }
        return table;
    }

    private SimpleDataTable rawCities() {
        return table(new String[]{"City", "Region", "People"}, new Class[]{String.class, String.class, Double.class},
                new Object[][]{{"Basel", "north", 170.0}, {"Bern", "west", 130.0}, {"Lugano", "south", 60.0}});
    }

    private DataContext cities() {
        return new ScopeInfoModel(rm, rawCities());
    }

    /**
     * A dataset of the cities whose GIS settings join the shapes' Name to the rows' column
     * dataKey, written and read back as the open action reads a dataset.
     */
    private DataContext gisCities(String dataKey) throws Exception {
        final WKTReader wkt = new WKTReader();
        // north spans x 0 to 4 and south x 6 to 10 over the same height; Bern's Region west has no
        // shape of that name, so it never joins.
        final SimpleDataTable shapes = table(new String[]{"Name", "Shape"}, new Class[]{String.class, Geometry.class},
                new Object[][]{{"north", wkt.read("POLYGON ((0 0, 4 0, 4 10, 0 10, 0 0))")},
                        {"south", wkt.read("POLYGON ((6 0, 10 0, 10 10, 6 10, 6 0))")}});
        // the GIS settings in the form GisModel reads them: enabled, the layer, no point columns,
        // the shapes' and the rows' keys, the zoom presets
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final ObjectOutputStream settings = new ObjectOutputStream(bytes);
        // readExternal below reads these values in exactly this order, so adding or moving one
        // write shifts every later field.
        settings.writeInt(10000);
        settings.writeBoolean(true);
        settings.writeBoolean(true);
        settings.writeObject(new DefaultMapLayerModel(new ShapeLayer(shapes, 1)));
        settings.writeObject(null);
        settings.writeObject(null);
        settings.writeObject(null);
        settings.writeObject("Name");
        settings.writeObject(dataKey);
        settings.writeObject(new ZoomSelectionModel());
        settings.close();
        final GisModel gis = new GisModel();
        gis.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        final SimpleInfoModel model = new SimpleInfoModel();
        ((SimpleDatabaseModel) model.getDatabase()).put("raw", rawCities());
        bytes.reset();
        // replaceObject swaps every GisModel met while the model is written for gis, so the
        // read-back dataset carries the settings built above; enableReplaceObject must be on or
        // replaceObject is never called.
        final ObjectOutputStream out = new ObjectOutputStream(bytes) {
            {
                enableReplaceObject(true);
            }

            protected Object replaceObject(Object object) {
                return object instanceof GisModel ? gis : object;
            }
        };
        out.writeObject(model);
        out.close();
        final ObjectInputStream in = new ModelObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // DataContextImpl wraps the model read back, where cities uses ScopeInfoModel over a bare
        // table.
        return new DataContextImpl(rm, (InfoModel) in.readObject());
    }

    /**
     * Presses the shown map in the middle of the shape south (its right half).
     */
    private void pressSouth() {
        final MapPanel map = (MapPanel) found(MapPanel.class).get(0);
        // The map is not laid out, so it is given a 100 by 100 size for the press to land in; x
        // 90, y 50 is in the right half at mid-height.
        map.setSize(100, 100);
        map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_PRESSED, 0, 0, 90, 50, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void tableViewShowsTheVisibleRowsOfTheOpenedTable() throws Exception {
        final DataContext context = cities();
        final JTable table = open(context);
        assertEquals(3, table.getRowCount());

        // Hiding row 1 removes Bern, leaving Basel and Lugano, so view row 1 becomes Lugano.
        context.getColumnModel().hideRow(this, 1);
        // the table follows the filter after its short delay
        Thread.sleep(700);
        // The empty invokeAndWait lets the refresh queued by then run before the row count is
        // read.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        assertEquals(2, table.getRowCount());
        // The column index is converted because the view's column order can differ from the
        // model's.
        assertEquals("Lugano", table.getValueAt(1, table.convertColumnIndexToView(0)));
    }

    @Test
    public void resetAllPutsBackTheTablesOrder() throws Exception {
        final JTable table = open(cities());
        // Column 2 is People, and the first toggle sorts it ascending, so Lugano's 60 comes first.
        table.getRowSorter().toggleSortOrder(2);
        assertEquals("Lugano", table.getValueAt(0, table.convertColumnIndexToView(0)));

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Reset All is run on the event thread and must bring back the model order, with
                // Basel first.
                actions.getResetAllAction().actionPerformed(new ActionEvent(this, 0, null));
            }
        });
        assertEquals("Basel", table.getValueAt(0, table.convertColumnIndexToView(0)));
    }

    @Test
    public void expertModeAddsTheTreemapPlotAndPivotViews() throws Exception {
        // Two north rows of 170 and 30 and one south row of 60: summed by region, the pivot must
        // show north 200 and south 60.
        final DataContext context = new ScopeInfoModel(rm, table(new String[]{"Region", "People"}, new Class[]{String.class, Double.class},
                new Object[][]{{"north", 170.0}, {"south", 60.0}, {"north", 30.0}}));
        show(context, true);
        assertEquals(1, found(TreeMapView.class).size());
        assertEquals(1, found(ChartPanel.class).size());
        final List tables = new ArrayList();
        // The pivot pane holds its tables inside; the first JTable collected from it carries the
        // rows checked here.
        collect((Component) found(PivotTablePane.class).get(0), JTable.class, tables);
        final JTable pivot = (JTable) tables.get(0);
        assertEquals(2, pivot.getRowCount());
        assertEquals("north", pivot.getValueAt(0, 0));
        assertEquals(200.0, pivot.getValueAt(0, 1));
        assertEquals(60.0, pivot.getValueAt(1, 1));
    }

    @Test
    public void aDatasetsGisLayerIsJoinedToItsRows() throws Exception {
        final DataContext context = gisCities("Region");
        show(context, false);
        pressSouth();
        // Row 2 is Lugano, the only city whose Region is south, so the press on that shape must
        // select just that row.
        assertTrue(context.getSelectionModel().isSelected(2));
        assertEquals(1, context.getSelectionModel().getCount());
    }

    @Test
    public void aGisKeyThatNamesNoColumnLeavesTheMapWithoutTheJoin() throws Exception {
        final DataContext context = gisCities("Province");
        show(context, false);
        pressSouth();
        // No column is named Province, so the join finds no key and the press selects nothing.
        assertEquals(0, context.getSelectionModel().getCount());
    }

    @Test
    public void eachTextColumnOfAnOpenedTableGetsAListFilter() {
        final DataContext context = cities();
        // City and Region are String columns and People is Double, so two list filters come out,
        // with Region second.
        assertEquals(2, context.getListView().getSize());
        assertEquals("Region", context.getListView().getItemText(1));
    }

    @Test
    public void aDatasetWithAnEmptyThemesTableOpens() throws Exception {
        final SimpleInfoModel model = new SimpleInfoModel();
        ((SimpleDatabaseModel) model.getDatabase()).put("raw", rawCities());
        ((SimpleDatabaseModel) model.getDatabase()).put("sammon", table(new String[]{"X", "Y"}, new Class[]{Float.class, Float.class},
                new Object[][]{{0f, 0f}, {10f, 4f}, {5f, 10f}}));
        ((SimpleDatabaseModel) model.getDatabase()).put("themes", table(new String[]{"Filename", "Label"},
                new Class[]{String.class, String.class}, new Object[0][]));
        // The themes table has columns but no rows, and the dataset must still open into exactly
        // one SpringPanel.
        show(new DataContextImpl(rm, model), false);
        assertEquals(1, found(SpringPanel.class).size());
    }
}
