/*
 * Tests the parallel-coordinates view and panel on three rows whose A and B values are (0,10),
 * (5,5) and (10,0). ParallelView2 draws each row as a segment between two axes into a grid of
 * visible pixels and a grid of filtered pixels. A slider range hides rows through the shared
 * VisibilityFilter. Further tests cover the repaint from the view's own thread, the panel's slider
 * layout and thumb drags, the view's DelayedTrigger threads, and empty Minmax and Collapsed cells.
 * JUnit gives each test new fields.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.binding.FilterValueBinder;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.slider.SliderView;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.data.view.DataViewImpl;
import com.daltevex.i18n.LanguageModel;
import com.daltevex.locale.LocaleListener;
import com.daltevex.style.StyleListener;
import com.daltevex.style.StyleNotifier;
import com.daltevex.timer.DelayedTrigger;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ParallelViewTest {

    /**
     * Formats a segment as "x1,y1 x2,y2" so that one assertion checks all four coordinates.
     */
    private static String ends(Segment s) {
        return s.getX1() + "," + s.getY1() + " " + s.getX2() + "," + s.getY2();
    }

    private final TestTable raw = new TestTable(new String[]{"A", "B"},
            new Object[][]{{0.0, 10.0}, {5.0, 5.0}, {10.0, 0.0}});
    private final VisibilityFilter filter = new VisibilityFilter(raw);
    private final PropertyMap properties = new PropertyMap();
    private final DefaultColorMap colors = new DefaultColorMap(raw, filter,
            new ArrayColorSet(new Color[]{Color.orange}).getPalette(), properties, 3);
    private final BitSelectionModel selection = new BitSelectionModel(raw);
    private final RecencyPermutation order = new RecencyPermutation(raw.getRowCount());
    private final DefaultSelection highlight = new DefaultSelection();

    /**
     * The model as the data context builds it, its colours bound to the filter as the main panel
     * binds them.
     */
    private ParallelAxisModel model() {
        // Both axes share the header "Values"; Collapsed is false and both Color and Minmax are
        // empty.
        return model(new Object[][]{{"A", "Alpha", "Values", "values", null, false, null}, {"B", "Beta", "Values", "values", null, false, null}});
    }

    /**
     * The model of axes given by column name, title, header, header name, colour, collapsed and
     * min-max.
     */
    private ParallelAxisModel model(Object[][] rows) {
        final TestTable axes = new TestTable(new String[]{"ColumnName", "ColumnTitle", "Header", "HeaderName", "Color", "Collapsed", "Minmax"}, rows);
        // Binds the colour map to the filter so that hidden rows take the filtered colour, as the
        // main panel arranges.
        new FilterValueBinder(colors, filter);
        // A fixed English language model whose addListener drops the listener, so the model never
        // hears of a language change.
        final LanguageModel english = new LanguageModel() {
            public String getLanguage() {
                return "en";
            }

            public Locale getLocale() {
                return Locale.ENGLISH;
            }

            public void addListener(LocaleListener listener) {
            }
        };
        return new ParallelAxisModel(axes, new DataViewImpl(raw), raw, colors, selection, filter, order, highlight,
                english);
    }

    private ParallelPanel panel(ParallelAxisModel model) {
        // A style notifier that drops its listeners, so no style change reaches the panel.
        return new ParallelPanel(model, properties, new StyleNotifier() {
            public void addListener(StyleListener listener) {
            }
        }, new RenderingSettings());
    }

    /**
     * The number of threads running the given timer.
     */
    public static int threads(Class timer) {
        // Counts threads, not frames: the inner loop stops at a thread's first frame from the
        // timer class, so a thread with several such frames counts once.
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(timer.getName())) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /**
     * Waits up to two seconds for n threads to run the given timer.
     */
    public static void await(Class timer, int n) throws InterruptedException {
        // Polls every 10 ms, up to 200 times, which is about two seconds, then asserts on a fresh
        // count, so a count that never settles fails the test.
        for (int i = 0; i < 200 && threads(timer) != n; i++) {
            Thread.sleep(10);
        }
        assertEquals(n, threads(timer));
    }

    private static void mouse(SliderView view, int id, int x, int y) {
        // Each event carries button 1 as held down in its modifiers, with time 0 and a click count
        // of 1.
        view.dispatchEvent(new MouseEvent(view, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
    }

    @Test
    public void rowsAreDrawnBetweenTheirAxisValuesAndAHiddenRowAsFiltered() throws Exception {
        // the view between the model's first two axes as the parallel panel builds it
        final ParallelAxisModel model = model();
        assertEquals(2, model.getAxisCount());
        // Connection 0 joins the first two axes, A and B.
        final ParallelView2 view = new ParallelView2(null, model.getConnection(0), colors, selection, filter, order,
                highlight, properties, new RenderingSettings());
        // From the segment ends checked below, x runs from 0 to 10 between the two axes, and y
        // runs from 1 to 101, leaving one pixel above and below the 100-pixel axis.
        view.setSize(11, 103);
        // Waits for an empty task on the event thread, so events queued before it, such as those
        // from the resize, have run first.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        // each axis runs from its smallest value at the bottom (y 101) to its largest at the top (y 1)
        assertEquals("0,101 10,1", ends(view.getSegment(0)));
        // Row 1 has the value 5 on both axes, which is half of 10, so y = 101 - 50 = 51 at both
        // ends.
        assertEquals("0,51 10,51", ends(view.getSegment(1)));
        assertEquals("0,1 10,101", ends(view.getSegment(2)));
        // Row 2 has A = 10, so its line starts at pixel (0,1).
        assertEquals(1, view.visibleGrid.getCount(0, 1));

        // taking the first axis down to 7 hides the last row, whose line moves to the filtered image
        model.getSlider(0).setRange(this, 0, 7);
        // Row 2 has A = 10, which is above 7.
        assertEquals(false, filter.isRowVisible(2));
        assertEquals(0, view.visibleGrid.getCount(0, 1));
        assertEquals(1, view.filteredGrid.getCount(0, 1));
        // All three lines cross at (5,51): rows 0 and 1 remain in the visible grid, and row 2 is
        // now in the filtered grid.
        assertEquals(2, view.visibleGrid.getCount(5, 51));
        assertEquals(1, view.filteredGrid.getCount(5, 51));
    }

    @Test
    public void aRowHiddenThroughTheFilterIsRepaintedOnceItsPixelsAreDrawn() throws Exception {
        final ParallelView2 view = new ParallelView2(null, model().getConnection(0), colors, selection, filter, order,
                highlight, properties, new RenderingSettings());
        view.setSize(11, 103);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // only a repaint from the view's timer, after the change has been drawn, counts
        final Thread test = Thread.currentThread();
        final CountDownLatch repainted = new CountDownLatch(1);
        // Replaces Swing's repaint manager to watch for a repaint of the view. Calls made on the
        // test thread are ignored, so only a repaint requested from another thread counts.
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                if (c == view && Thread.currentThread() != test) {
                    repainted.countDown();
                }
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        try {
            filter.hideRow(this, 2);
            // The test fails if no such repaint arrives within two seconds.
            assertTrue(repainted.await(2, TimeUnit.SECONDS));
        } finally {
            // Passing null restores Swing's default manager, even when the wait has failed, so
            // later tests get a normal one.
            RepaintManager.setCurrentManager(null);
        }
    }

    @Test
    public void eachAxisSliderIsLaidOutThumbWideAndDraggingItsUpperThumbFilters() throws Exception {
        final ParallelAxisModel model = model();
        final ParallelPanel panel = panel(model);
        // laid out as in a window, where the components have (lightweight) peers
        panel.setSize(300, 200);
        // addNotify gives the panel and its children peers, so validate lays them out as it would
        // in a window.
        panel.addNotify();
        panel.validate();
        final SliderView axis = panel.sliders[0];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // The slider for axis A is laid out 11 pixels wide.
        assertEquals(11, axis.getWidth());
        // without a window to route them, events reach the view only with the peers gone
        panel.removeNotify();

        // the upper thumb of A taken down by 40% of the track to 6 filters out the row of A's 10
        final Rectangle thumb = axis.getFirstThumbBounds();
        // The press lands at the thumb's vertical centre, 5 pixels in from its left side.
        final int y = thumb.y + thumb.height / 2;
        mouse(axis, MouseEvent.MOUSE_PRESSED, thumb.x + 5, y);
        // Dragging down by two fifths of the track moves the maximum from 10 to 10 - 0.4 × 10 = 6.
        mouse(axis, MouseEvent.MOUSE_DRAGGED, thumb.x + 5, y + axis.getTrackLength() * 2 / 5);
        mouse(axis, MouseEvent.MOUSE_RELEASED, thumb.x + 5, y + axis.getTrackLength() * 2 / 5);
        assertEquals(6, model.getSlider(0).getRangeMax(), 0.1);
        // Row 1 (A = 5) stays within 0 to 6, and row 2 (A = 10) is hidden.
        assertEquals(true, filter.isRowVisible(1));
        assertEquals(false, filter.isRowVisible(2));
    }

    @Test
    public void aViewTakenFromItsWindowStopsItsTimerThreadsUntilShownAgain() throws Exception {
        final ParallelAxisModel model = model();
        // Counts the DelayedTrigger threads already running, so threads left by other tests do not
        // affect the expected counts.
        final int threads = threads(DelayedTrigger.class);
        final JPanel window = new JPanel();
        window.add(new ParallelView2(null, model.getConnection(0), colors, selection, filter, order,
                highlight, properties, new RenderingSettings()));
        window.addNotify();
        // In a window the view runs two DelayedTrigger threads; removeNotify must bring the count
        // back to the starting number, and addNotify must start two again.
        await(DelayedTrigger.class, threads + 2);
        window.removeNotify();
        await(DelayedTrigger.class, threads);
        window.addNotify();
        await(DelayedTrigger.class, threads + 2);
        // Taken out of the window again so that its threads do not outlive the test.
        window.removeNotify();
    }

    @Test
    public void emptyMinmaxAndCollapsedCellsLeaveAnAxisWholeAndShown() throws Exception {
        // Axis A has empty Collapsed and Minmax cells, and axis B is collapsed with "stddev" in
        // its Minmax cell.
        final ParallelAxisModel model = model(new Object[][]{{"A", "Alpha", "Values", "values", null, null, null},
                {"B", "Beta", "Other", "other", null, true, "stddev"}});
        // With Minmax empty, slider A spans the full range of column A, 0 to 10.
        assertEquals(0, model.getSlider(0).getMin(), 0);
        assertEquals(10, model.getSlider(0).getMax(), 0);
        final ParallelPanel panel = panel(model);
        assertEquals(true, panel.sliders[0].isVisible());
        // The collapsed axis B has its slider hidden.
        assertEquals(false, panel.sliders[1].isVisible());
    }
}
