/*
 * Tests how DefaultColorMap picks a row's colour. A row gets the palette entry assigned to it, the
 * selection colour overrides that while the row is selected, and a fixed colour overrides both
 * while the row is hidden. The selection colour is read from the PropertyMap under the class name
 * plus ".selectionColor", and a change to that property shows at once. The second test shows that
 * handing the map a cleared selection model takes the selection colour away from rows no longer in
 * it.
 */
package com.daltevex.application.info.scope.v3.colormap;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.colorset.ColorSet;
import com.daltevex.application.info.scope.v3.colorset.ModelColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.property.PropertyMap;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DefaultColorMapTest {

    @Test
    public void rowsColouredByRegionShowTheirPaletteColourWhenProbed() {
        final TestTable raw = new TestTable(new String[]{"Name", "Region"},
                new Object[][]{{"a", "north"}, {"b", "south"}, {"c", "north"}, {"d", "east"}});
        // A palette of three entries built from a one-column table of colour models: index 0 is
        // orange, 1 green and 2 magenta.
        final ColorSet colors = new ModelColorSet(new TestTable(new String[]{"Color"}, new Object[][]{
                {new RGBColorModel(Color.orange)}, {new RGBColorModel(Color.green)}, {new RGBColorModel(Color.magenta)}}));
        final PropertyMap properties = new PropertyMap();
        final DefaultColorMap map = new DefaultColorMap(raw, new VisibilityFilter(raw), colors.getPalette(), properties, 3);
        final List<Integer> told = new ArrayList<Integer>();
        // Records the row of each change event, to show which setColorIndex calls notify
        // listeners.
        map.addListener(new ColorListener() {
            public void colorChanged(ColorEvent e) {
                told.add(e.getIndex());
            }
        });

        // one palette entry per region, in the order the regions first appear
        final List<Object> regions = new ArrayList<Object>();
        for (int row = 0; row < raw.getRowCount(); row++) {
            final Object region = raw.getValueAt(row, raw.getColumnIndex("Region"));
            if (!regions.contains(region)) {
                regions.add(region);
            }
            // The regions north, south, north and east give the indices 0, 1, 0 and 2 to rows 0 to
            // 3.
            map.setColorIndex(row, regions.indexOf(region));
        }
        // Row 2 already has index 0, so this call fires no event, and the list holds one entry per
        // row.
        map.setColorIndex(2, 0);
        assertEquals("[0, 1, 2, 3]", told.toString());

        final Selection probe = new DefaultSelection();
        probe.setSelection(this, 2);
        // The probe holds row 2, and its index 0 maps to orange.
        assertEquals(Color.orange, map.getColorModel(probe.getIndex()).getColor());
        assertEquals(Color.green, map.getColor(1));
        assertEquals(Color.magenta, map.getColor(3));

        // the selection colour comes from the properties and follows their changes; hiding wins
        map.select(2);
        // With no selection colour set in the properties, the map uses red.
        assertEquals(Color.red, map.getColor(2));
        properties.setProperty(DefaultColorMap.class.getName() + ".selectionColor", new RGBColorModel(Color.yellow));
        assertEquals(Color.yellow, map.getColor(2));
        map.setVisible(2, false);
        // Once hidden, the row takes a fixed colour even though it is still selected.
        assertEquals(new Color(0, 91, 133), map.getColor(2));
    }

    @Test
    public void aRowLeftOutOfTheSelectionLosesTheSelectionColour() {
        final TestTable raw = new TestTable(new String[]{"Name"}, new Object[][]{{"a"}, {"b"}});
        final DefaultColorMap map = new DefaultColorMap(raw, new VisibilityFilter(raw),
                new ModelColorSet(new TestTable(new String[]{"Color"}, new Object[0][])).getPalette(), new PropertyMap(), 3);
        final BitSelectionModel selection = new BitSelectionModel(raw);
        selection.select(this, 1);
        map.setSelection(selection);
        assertEquals(Color.red, map.getColor(1));

        // as Reset Colors does: the selection is cleared, then handed to the map
        selection.clear();
        map.setSelection(selection);
        // With neither a palette colour nor a selection, row 1 takes the map's default colour.
        assertEquals(new Color(0, 170, 232), map.getColor(1));
    }
}
