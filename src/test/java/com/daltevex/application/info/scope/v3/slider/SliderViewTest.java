/*
 * Builds one vertical range slider over a five-row price column, wired as the parallel panel wires
 * an axis. It checks that dragging a thumb hides rows through the filter and that a double click
 * restores them. It also checks that redraws racing a resize do not fail, that painting copes with
 * a missing second column or colour map, that labels fall back to a number format, and how a range
 * mover handles a thumb set past the other.
 */
package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.filter.slider.SliderFilterBinder;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.slider.plaf.SynthSliderViewUI;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.data.source.DataSource;
import com.daltevex.data.view.DataViewImpl;
import com.daltevex.slider.interaction.SliderController;
import com.daltevex.slider.range.RangeModel;
import com.daltevex.util.range.DefaultRange;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SliderViewTest {

    /**
     * Prices run from 1 to 10, and row 2 has no price, so the tests also see how a row without a
     * value is filtered.
     */
    private final TestTable raw = new TestTable(new String[]{"Price"},
            new Object[][]{{1.0}, {4.0}, {null}, {7.0}, {10.0}});
    private final VisibilityFilter filter = new VisibilityFilter(raw);
    private final DataSource data = new DataViewImpl(raw);
    private final NumericColumn price = data.getSeries(0);
    private final PropertyMap properties = new PropertyMap();
    private final ColorMap colors = new DefaultColorMap(raw, filter,
            new ArrayColorSet(new Color[]{Color.orange}).getPalette(), properties, 3);
    private final BitSelectionModel selection = new BitSelectionModel(raw);

    // one axis as the parallel model wires it
    private final RangeSlider slider = new RangeSlider(price, price, raw.getColumn(0), new DefaultRange(data, "Price"), null);

    /** The axis's view as the parallel panel builds it. */
    private SliderView view(RangeSlider slider, ColorMap colors, Format format) {
        // Each call builds a fresh recency permutation sized to the table, while the selection,
        // filter and properties are the test's shared fields.
        return new SliderView(null, slider, SwingConstants.VERTICAL, colors, selection, filter,
                new RecencyPermutation(raw.getRowCount()), new DefaultSelection(), format, properties, new RenderingSettings());
    }

    /**
     * Writes one character per row: its index when visible and a dash when hidden, which reads
     * unambiguously only for single-digit row counts.
     */
    private static String visible(VisibilityFilter filter) {
        final StringBuilder s = new StringBuilder();
        for (int row = 0; row < filter.getRowCount(); row++) {
            s.append(filter.isRowVisible(row) ? row : "-");
        }
        return s.toString();
    }

    private static void mouse(SliderView view, int id, int y, int clicks) {
        // dispatchEvent delivers the event on the calling thread, so the view's mouse listeners
        // have run before the next line. x stays at 5, inside the 10 pixel wide view.
        view.dispatchEvent(new MouseEvent(view, id, 0, InputEvent.BUTTON1_DOWN_MASK, 5, y, clicks, false));
    }

    private static void flush() throws Exception {
        // Waiting for an empty task on the event thread means every event queued before it, such
        // as the resize from setSize, is handled first.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    @Test
    public void draggingTheLowerThumbHidesTheRowsBelowIt() throws Exception {
        // The binder ties the slider's range to the visibility filter, and the row checks below
        // rely on that link.
        new SliderFilterBinder(filter, price, slider, true);
        final SliderView view = view(slider, colors, new DecimalFormat("#0.00"));
        new SliderController(view);
        view.setSize(10, 200);
        flush();

        // a 180 pixel track over prices 1 to 10: the lower thumb sits at the bottom, and 80 pixels
        // up it stands at 5
        mouse(view, MouseEvent.MOUSE_PRESSED, 195, 1);
        // Pressing at 195 and dragging to 115 covers 80 pixels. At 180 pixels for 9 price units,
        // or 20 pixels each, that is 4 units above 1.
        mouse(view, MouseEvent.MOUSE_DRAGGED, 115, 1);
        mouse(view, MouseEvent.MOUSE_RELEASED, 115, 1);
        assertEquals(5.0, slider.getRangeMin(), 1e-9);
        // Rows 0 and 1, with prices 1 and 4, lie below 5 and are hidden, and so is row 2, which
        // has no price.
        assertEquals("---34", visible(filter));

        // a double click takes the range back to all prices
        mouse(view, MouseEvent.MOUSE_CLICKED, 100, 2);
        // The priceless row 2 is visible again here.
        assertEquals("01234", visible(filter));
    }

    @Test
    public void rowsRedrawnBeforeAResizeIsHandledStayInsideTheLayers() throws Exception {
        final SliderView view = view(slider, colors, new DecimalFormat("#0.00"));
        view.setSize(10, 200);
        flush();
        // Running on the event thread keeps the resize event queued behind these calls. Any
        // exception they throw comes back wrapped from invokeAndWait and fails the test.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // the layers are made again only when the resize event comes; until then the
                // row of price 1 lies below them, as the redraw tasks find it
                view.setSize(10, 400);
                selection.select(this, 0);
                view.refreshRow(0);
                view.rebuildRows();
            }
        });
    }

    @Test
    public void paintsWithoutASecondaryColumnOrRowColours() {
        selection.select(this, 0);
        final SliderView plain = view(new RangeSlider(price, null, raw.getColumn(0), new DefaultRange(data, "Price"), null),
                colors, new DecimalFormat("#0.00"));
        plain.setSize(10, 200);
        plain.paint(new BufferedImage(10, 200, BufferedImage.TYPE_INT_RGB).getGraphics());

        // the Synth look paints the range as the basic look does
        final SliderView uncoloured = view(slider, null, new DecimalFormat("#0.00"));
        uncoloured.applyUI(new SynthSliderViewUI());
        uncoloured.setOpaque(false);
        uncoloured.setSize(10, 200);
        final BufferedImage image = new BufferedImage(10, 200, BufferedImage.TYPE_INT_RGB);
        uncoloured.paint(image.getGraphics());
        // Pixel (5,100) is the middle of the 10 by 200 view.
        assertEquals(new Color(0, 37, 74).getRGB(), image.getRGB(5, 100));
    }

    @Test
    public void withoutAFormatTheLabelsShowNumbers() {
        final SliderView view = view(slider, colors, null);
        // The view is given a parent in a root pane's content pane before its labels are shown.
        new JRootPane().getContentPane().add(view);
        view.showLabels();
        // Comparing with the default locale's number format keeps the check independent of the
        // machine's locale.
        assertEquals(NumberFormat.getInstance().format(10.0), view.maxLabel.getText());
    }

    @Test
    public void aThumbDraggedPastTheMiddleLeavesNoInvertedRange() {
        final RangeModel range = new RangeModel(0, 10);
        final RangeMover mover = new RangeMover(range, new RangeModel(0, 10));
        // Starting from the full range 0 to 10, setting the lower value to 6 leaves the first
        // model's maximum at 6, not below the new lower value.
        mover.setLowerValue(6);
        assertEquals(6.0, range.getRangeMax(), 1e-9);

        // Resetting to 0 to 10 lets the upper thumb be checked from the same start; setting it to
        // 4 leaves the minimum at 4.
        range.setRange(this, 0, 10);
        mover.setUpperValue(4);
        assertEquals(4.0, range.getRangeMin(), 1e-9);
    }
}
