package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.geo.map.DefaultMapComponent;
import com.daltevex.geo.map.MapModel;
import com.daltevex.geo.map.MapPanel;
import com.daltevex.geo.map.PointLayer;
import com.daltevex.util.rendering.RenderingSettings;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MapViewTest {

    private VisibilityFilter filter;
    private BitSelectionModel selection;
    private PointLayer points;

    @Test
    public void pointsArePlacedByTheirColumnsAndAPressPicksTheNearestVisible() {
        // The panel is 200 by 100. The three placed points span 10 degrees each way.
        final MapPanel map = map(new TestTable(new String[]{"Name", "Longitude", "Latitude"}, new Object[][]{
                {"sw", 0.0, 0.0}, {"se", 10.0, 0.0}, {"ne", 10.0, 10.0}, {"none", null, 5.0}}));

        // north up, the map's width fitted into the panel's height and centred
        final Rectangle sw = map.getShape(points.getItem(0)).getBounds();
        final Rectangle ne = map.getShape(points.getItem(2)).getBounds();
        // Equal spacing on both axes keeps the map's aspect. The y difference is negative because
        // north is drawn upward.
        assertEquals(95, ne.getCenterX() - sw.getCenterX(), 1);
        assertEquals(-95, ne.getCenterY() - sw.getCenterY(), 1);
        // Their midpoint sits at x 100, half of the 200-pixel width.
        assertEquals(100, (ne.getCenterX() + sw.getCenterX()) / 2, 1);
        // A row with a null coordinate gets no item.
        assertEquals(null, points.getItem(3));

        // This press sits at se's place, 3 pixels right and 10 up, about 10 pixels from se. The
        // press replaces the selection with row 1 alone.
        press(map, (int) ne.getCenterX() + 3, (int) sw.getCenterY() - 10);
        assertTrue(selection.isSelected(1));
        assertEquals(1, selection.getCount());

        filter.hideRow(this, 1);
        // With se hidden, the nearest visible point is ne, about 85 pixels away, against about 98
        // to sw.
        press(map, (int) ne.getCenterX() + 3, (int) sw.getCenterY() - 10);
        assertFalse(selection.isSelected(1));
        assertTrue(selection.isSelected(2));
    }

    @Test
    public void aPressOnPointsInOnePlaceSelectsThemAll() {
        final MapPanel map = map(new TestTable(new String[]{"Name", "Longitude", "Latitude"}, new Object[][]{
                {"a", 0.0, 0.0}, {"b", 0.0, 0.0}, {"c", 10.0, 10.0}}));
        final Rectangle ab = map.getShape(points.getItem(0)).getBounds();
        final Rectangle c = map.getShape(points.getItem(2)).getBounds();

        // a alone selected, then pressed where b lies too
        selection.select(this, 0);
        // A press where a and b coincide selects both, not just the one already selected.
        press(map, (int) ab.getCenterX(), (int) ab.getCenterY());
        assertEquals(2, selection.getCount());
        assertTrue(selection.isSelected(0) && selection.isSelected(1));

        press(map, (int) c.getCenterX(), (int) c.getCenterY());
        // Pressing c first shows the press replaces the selection: c is dropped again and both a
        // and b return.
        press(map, (int) ab.getCenterX(), (int) ab.getCenterY());
        assertEquals(2, selection.getCount());
        assertTrue(selection.isSelected(0) && selection.isSelected(1));
    }

    /**
     * A 200 by 100 map of the table's points, as GeoPlugin builds its map with point data.
     */
    private MapPanel map(TestTable table) {
        filter = new VisibilityFilter(table);
        selection = new BitSelectionModel(table);
        points = new PointLayer(table, table.getColumnIndex("Longitude"), table.getColumnIndex("Latitude"));
        final DefaultSelection hover = new DefaultSelection();
        final MapModel model = new MapModel();
        model.addLayer(points);
        final MapPanel map = new DefaultMapComponent(model, null, new RenderingSettings());
        map.setPainter(points, new PointRenderer(map, hover, selection, filter,
                new DefaultColorMap(table, filter, new ArrayColorSet(new Color[]{Color.orange}).getPalette(), new PropertyMap(), 3),
                new RecencyPermutation(table.getRowCount()), table.getColumn(0), 2, 4, true));
        // The picker is not kept in a variable. It acts only through what its constructor
        // registers.
        new NearestItemPicker(map, points, hover, selection, filter);
        map.setSize(200, 100);
        return map;
    }

    private static void press(MapPanel map, int x, int y) {
        map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }
}
