package com.daltevex.application.info.scope.v3.slider;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.filter.slider.SliderFilterBinder;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.data.source.DataSource;
import com.daltevex.data.view.DataViewImpl;
import com.daltevex.slider.interaction.SliderController;
import com.daltevex.util.range.DefaultRange;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SliderViewTest {

    private static String visible(VisibilityFilter filter) {
        final StringBuilder s = new StringBuilder();
        for (int row = 0; row < filter.getRowCount(); row++) {
            s.append(filter.isRowVisible(row) ? row : "-");
        }
        return s.toString();
    }

    private static void mouse(SliderView view, int id, int y, int clicks) {
        view.dispatchEvent(new MouseEvent(view, id, 0, InputEvent.BUTTON1_DOWN_MASK, 5, y, clicks, false));
    }

    @Test
    public void draggingTheLowerThumbHidesTheRowsBelowIt() throws Exception {
        final TestTable raw = new TestTable(new String[]{"Price"},
                new Object[][]{{1.0}, {4.0}, {null}, {7.0}, {10.0}});
        final VisibilityFilter filter = new VisibilityFilter(raw);
        final DataSource data = new DataViewImpl(raw);
        final NumericColumn price = data.getSeries(0);
        final PropertyMap properties = new PropertyMap();
        final DefaultColorMap colors = new DefaultColorMap(raw, filter,
                new ArrayColorSet(new Color[]{Color.orange}).getPalette(), properties, 3);

        // one axis as the parallel model wires it, its view as the parallel panel builds it
        final RangeSlider slider = new RangeSlider(price, price, raw.getColumn(0), new DefaultRange(data, "Price"), null);
        new SliderFilterBinder(filter, price, slider, true);
        final SliderView view = new SliderView(null, slider, SwingConstants.VERTICAL, colors,
                new BitSelectionModel(raw), filter, new RecencyPermutation(raw.getRowCount()), new DefaultSelection(),
                new DecimalFormat("#0.00"), properties, new RenderingSettings());
        new SliderController(view);
        view.setSize(10, 200);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        // a 180 pixel track over prices 1 to 10: the lower thumb sits at the bottom, and 80 pixels
        // up it stands at 5
        mouse(view, MouseEvent.MOUSE_PRESSED, 195, 1);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 115, 1);
        mouse(view, MouseEvent.MOUSE_RELEASED, 115, 1);
        assertEquals(5.0, slider.getRangeMin(), 1e-9);
        assertEquals("---34", visible(filter));

        // a double click takes the range back to all prices
        mouse(view, MouseEvent.MOUSE_CLICKED, 100, 2);
        assertEquals("01234", visible(filter));
    }
}
