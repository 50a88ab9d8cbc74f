/*
 * Paints a GeoMapView built from a table of two region shapes and a table of three data rows, and
 * checks the colour inside each region as rows are filtered and selected. FilterCounter and
 * SelectionCounter, fed by a ValueIndex over the Region column, turn row changes into region
 * state. A region shows as filtered only once all of its rows are hidden, and as selected when one
 * of its rows is selected. Colours are read by painting the view into an image.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.geo.binding.FilterCounter;
import com.daltevex.application.info.scope.v3.geo.binding.SelectionCounter;
import com.daltevex.application.info.scope.v3.geo.map.TableShapeLoader;
import com.daltevex.application.info.scope.v3.geo.map.ViewTransform;
import com.daltevex.application.info.scope.v3.index.ValueIndex;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.util.collection.KeyComparator;
import com.daltevex.util.task.TaskQueue;

import java.awt.Color;
import java.awt.event.ComponentListener;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GeoMapViewTest {

    @Test
    public void regionsShowTheStateOfTheirRows() {
        // two regions side by side on a 1000 x 1000 map; rows 0 and 1 lie in A, row 2 in B
        final TestTable geo = new TestTable(new String[]{"Name", "Sub-name", "Type", "Color", "Coordinates"}, new Object[][]{
                {"A", "a", "region", new RGBColorModel(Color.green), "0,0;400,0;400,1000;0,1000"},
                {"B", "b", "region", new RGBColorModel(Color.green), "600,0;1000,0;1000,1000;600,1000"}});
        final TestTable raw = new TestTable(new String[]{"City", "Region"}, new Object[][]{{"x", "A"}, {"y", "A"}, {"z", "B"}});
        // With the view sized 100 by 100 over the 1000 by 1000 map, pixel x 20 falls at 200,
        // inside A (0 to 400), and x 80 falls at 800, inside B (600 to 1000).
        final SimpleGeoModel model = new SimpleGeoModel(new TableShapeLoader(new ViewTransform(1000, 1000, 0, 1000, 0, 1000), geo, "Name"), raw, new PropertyMap());
        final VisibilityFilter filter = new VisibilityFilter(raw);
        final BitSelectionModel selection = new BitSelectionModel(raw);
        // as GeoMapPanel wires its view
        final GeoMapView view = new GeoMapView(model, new ZoomSelectionModel(), selection, filter, new RecencyPermutation(3),
                null, new DefaultSelection(), new PropertyMap(), new TaskQueue());
        // Indexes the Region column, so A maps to rows 0 and 1 and B maps to row 2.
        final ValueIndex index = new ValueIndex(raw.getColumn(1), new KeyComparator());
        // The counters take effect once they are constructed; the instances are not kept.
        new FilterCounter(model, index, selection, filter);
        new SelectionCounter(model, index, filter);
        view.setSize(100, 100);
        // The view is never shown, so its resize listeners are called by hand to make it take on
        // the new size.
        for (ComponentListener listener : view.getComponentListeners()) {
            listener.componentResized(null);
        }
        assertEquals(Color.green, pixel(view, 20, 50));
        assertEquals(Color.green, pixel(view, 80, 50));

        // hiding one row of A leaves it as it is; hiding both paints it as filtered
        filter.hideRow(this, 0);
        // Row 1 still holds A, so A is not yet counted as filtered.
        assertEquals(Color.green, pixel(view, 20, 50));
        filter.hideRow(this, 1);
        // With both of A's rows hidden, A is painted in the filtered colour.
        assertEquals(new Color(0, 47, 84), pixel(view, 20, 50));
        filter.showRow(this, 1);
        assertEquals(Color.green, pixel(view, 20, 50));

        // selecting the row of B selects the region
        selection.select(this, 2);
        assertEquals(Color.red, pixel(view, 80, 50));
        // A has no selected row, so it keeps its colour.
        assertEquals(Color.green, pixel(view, 20, 50));
    }

    /**
     * Paints the view into a new 100 by 100 RGB image and returns the colour at (x, y), without
     * displaying the view.
     */
    private static Color pixel(GeoMapView view, int x, int y) {
        final BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        view.paint(image.getGraphics());
        return new Color(image.getRGB(x, y));
    }
}
