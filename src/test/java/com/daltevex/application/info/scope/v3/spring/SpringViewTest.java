/*
 * Checks that a spring view places X/Y points inside a margin and paints a filtered row in the
 * colour map's ghost colour. It also checks that the view's repaint timer thread follows its being
 * added to and removed from a window. Further tests check that copying a spring model keeps its
 * source's row count, and that the controller's points view offers a Reset button.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.ApplicationDefaults;
import com.daltevex.application.info.actions.ActionManager;
import com.daltevex.application.info.data.v2.SimpleInfoModel;
import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.InfoScopeResource;
import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.binding.FilterValueBinder;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.parallel.ParallelViewTest;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.application.info.session.DataContextImpl;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.database.SimpleDatabaseModel;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.resource.ResourceManagerFactory;
import com.daltevex.timer.IntervalTimer;
import com.daltevex.util.rendering.RenderingSettings;
import com.daltevex.util.swing.action.ActionEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SpringViewTest {

    @Test
    public void placesTheSammonPointsAndDrawsAHiddenRowAsFiltered() throws Exception {
        // The points at (0,0), (10,10) and (5,2) span 0 to 10 on both axes.
        final TestTable sammon = new TestTable(new String[]{"Name", "X", "Y"}, new Object[][]{
                {"a", Float.valueOf(0), Float.valueOf(0)}, {"b", Float.valueOf(10), Float.valueOf(10)}, {"c", Float.valueOf(5), Float.valueOf(2)}});
        final PropertyMap properties = new PropertyMap();
        properties.setProperty("displayPoints", Boolean.TRUE);
        properties.setProperty("displayLabels", Boolean.FALSE);
        // The colour map gets size 9, with points shown and labels turned off.
        properties.setProperty(DefaultColorMap.class.getName() + ".size", Integer.valueOf(9));
        final VisibilityFilter filter = new VisibilityFilter(sammon);
        final DefaultColorMap colors = new DefaultColorMap(sammon, filter, new ArrayColorSet(new Color[]{Color.orange}).getPalette(), properties, 3);
        // The binder is created for its effect on the colour map and the filter; no reference to
        // it is kept.
        new FilterValueBinder(colors, filter);
        final SpringModel springs = new SimpleSpringModel(sammon, "X", "Y", sammon, colors, properties);
        final BitSelectionModel selection = new BitSelectionModel(sammon);
        // The count of IntervalTimer threads before the view exists is the baseline that the later
        // checks add to.
        final int threads = ParallelViewTest.threads(IntervalTimer.class);
        final SpringView view = new SpringView(springs, new ZoomController(springs, selection, filter), colors, selection,
                filter, new RecencyPermutation(3), new DefaultSelection(), properties, new RenderingSettings());
        // A 242 pixel square, less a 21 pixel margin on each side, leaves 200 pixels for the range
        // 0 to 10, which is 20 pixels per unit.
        view.setSize(242, 242);
        // The row is hidden before painting, so the painted image shows the filtered look.
        filter.hideRow(this, 2);

        final BufferedImage image = new BufferedImage(242, 242, BufferedImage.TYPE_INT_RGB);
        view.paint(image.getGraphics());

        // x grows to the right and y upwards, within a 21 pixel margin
        assertEquals(new Point(21, 221), view.getPointAt(0));
        assertEquals(new Point(221, 21), view.getPointAt(1));
        final Point hidden = view.getPointAt(2);
        // Row 2 at (5,2) lands at x = 21 + 5 * 20 = 121 and y = 221 - 2 * 20 = 181.
        assertEquals(new Point(121, 181), hidden);
        // Row 0 is drawn at its own point in its mapped colour.
        assertEquals(colors.getColor(0).getRGB(), image.getRGB(21, 221));
        // the hidden row keeps its place, in the colour map's ghost colour
        assertEquals(new Color(0, 91, 133).getRGB(), image.getRGB(hidden.x, hidden.y));

        // taken from its window the view stops its repaint thread, and shown again starts it
        final JPanel window = new JPanel();
        window.add(view);
        window.addNotify();
        // Counts are taken relative to the baseline, so timer threads left running by other tests
        // do not affect the check.
        ParallelViewTest.await(IntervalTimer.class, threads + 1);
        window.removeNotify();
        ParallelViewTest.await(IntervalTimer.class, threads);
        window.addNotify();
        ParallelViewTest.await(IntervalTimer.class, threads + 1);
        // Removing the view again stops the thread that the second addNotify started.
        window.removeNotify();
    }

    @Test
    public void aCopyOfTheModelKeepsTheRowsOfItsSourceAfterTheTableGrows() {
        // A one-element array lets the overriding getRowCount report a count the test can change
        // after the model is built. The table holds three rows but reports two at first.
        final int[] rows = {2};
        final TestTable sammon = new TestTable(new String[]{"X", "Y"}, new Object[][]{{1f, 2f}, {3f, 4f}, {5f, 6f}}) {
            public int getRowCount() {
                return rows[0];
            }
        };
        final SimpleSpringModel model = new SimpleSpringModel(sammon, "X", "Y", sammon, null, new PropertyMap());
        rows[0] = 3;
        // The copy is made only after the table has grown to three rows.
        final SimpleSpringModel copy = new SimpleSpringModel(model);
        // The copy keeps the source model's two rows instead of reading the table's new count.
        assertEquals(2, copy.size());
        // Row 1 holds 3 and 4 in the X and Y columns, and the copy returns them as its min and max
        // values.
        assertEquals(3f, copy.getMinValue(1), 0);
        assertEquals(4f, copy.getMaxValue(1), 0);
    }

    @Test
    public void theViewOffersAZoomResetButtonBesideZoomInAndOut() throws Exception {
        // This names the user preferences node that the finally block removes, so test runs do not
        // leave settings behind.
        final String node = "InfoScope-spring-test";
        final ResourceManager rm = new ResourceManagerFactory(node, InfoScopeResource.class, Locale.ENGLISH, InfoScopeResource.getPersistentKeys());
        final SimpleInfoModel model = new SimpleInfoModel();
        final String[] names = {"X", "Y"};
        final Class[] classes = {Float.class, Float.class};
        final SimpleDataTable sammon = new SimpleDataTable(names, classes);
        sammon.addRow(new SimpleRow(new Object[]{0f, 0f}, classes, names));
        sammon.addRow(new SimpleRow(new Object[]{10f, 4f}, classes, names));
        ((SimpleDatabaseModel) model.getDatabase()).put("raw", sammon);
        ((SimpleDatabaseModel) model.getDatabase()).put("sammon", sammon);
        final RenderingSettings rendering = new RenderingSettings();
        final JPanel container = new JPanel();
        // The controller builds its views into the container, and the button search walks that
        // container afterwards.
        final InfoScopeController controller = new InfoScopeController(ApplicationDefaults.INFOSCOPE, null, null, container, rm, rm, rendering,
                new ActionManager(ApplicationDefaults.INFOSCOPE, rm, new ActionEntry[0], null, null, null, null, rendering, rm, true, false), false);
        try {
            // showInfo runs on the event thread, and invokeAndWait returns only after it has
            // finished, so the components exist when they are searched.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    controller.showInfo("points", new DataContextImpl(rm, model));
                }
            });
            assertTrue(hasButton(container, "Reset"));
        } finally {
            Preferences.userRoot().node(node).removeNode();
        }
    }

    /**
     * Searches the component tree depth-first for a button whose text matches exactly, stopping at
     * the first match.
     */
    private static boolean hasButton(Component c, String text) {
        if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
            return true;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                if (hasButton(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
