package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.binding.FilterValueBinder;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.data.view.DataViewImpl;
import com.daltevex.i18n.LanguageModel;
import com.daltevex.locale.LocaleListener;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Color;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ParallelViewTest {

    private static String ends(Segment s) {
        return s.getX1() + "," + s.getY1() + " " + s.getX2() + "," + s.getY2();
    }

    @Test
    public void rowsAreDrawnBetweenTheirAxisValuesAndAHiddenRowAsFiltered() throws Exception {
        final TestTable raw = new TestTable(new String[]{"A", "B"},
                new Object[][]{{0.0, 10.0}, {5.0, 5.0}, {10.0, 0.0}});
        final TestTable axes = new TestTable(new String[]{"ColumnName", "ColumnTitle", "Header", "HeaderName"},
                new Object[][]{{"A", "Alpha", "Values", "values"}, {"B", "Beta", "Values", "values"}});
        final VisibilityFilter filter = new VisibilityFilter(raw);
        final PropertyMap properties = new PropertyMap();
        final DefaultColorMap colors = new DefaultColorMap(raw, filter,
                new ArrayColorSet(new Color[]{Color.orange}).getPalette(), properties, 3);
        // as the main panel wires them
        new FilterValueBinder(colors, filter);
        final BitSelectionModel selection = new BitSelectionModel(raw);
        final RecencyPermutation order = new RecencyPermutation(raw.getRowCount());
        final DefaultSelection highlight = new DefaultSelection();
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

        // the model as the data context builds it, the view between its first two axes as the
        // parallel panel builds it
        final ParallelAxisModel model = new ParallelAxisModel(axes, new DataViewImpl(raw), raw, colors, selection,
                filter, order, highlight, english);
        assertEquals(2, model.getAxisCount());
        final ParallelView2 view = new ParallelView2(null, model.getConnection(0), colors, selection, filter, order,
                highlight, properties, new RenderingSettings());
        view.setSize(11, 103);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        // each axis runs from its smallest value at the bottom (y 101) to its largest at the top (y 1)
        assertEquals("0,101 10,1", ends(view.getSegment(0)));
        assertEquals("0,51 10,51", ends(view.getSegment(1)));
        assertEquals("0,1 10,101", ends(view.getSegment(2)));
        assertEquals(1, view.visibleGrid.getCount(0, 1));

        // taking the first axis down to 7 hides the last row, whose line moves to the filtered image
        model.getSlider(0).setRange(this, 0, 7);
        assertEquals(false, filter.isRowVisible(2));
        assertEquals(0, view.visibleGrid.getCount(0, 1));
        assertEquals(1, view.filteredGrid.getCount(0, 1));
        assertEquals(2, view.visibleGrid.getCount(5, 51));
        assertEquals(1, view.filteredGrid.getCount(5, 51));
    }
}
