/*
 * Wires a visibility filter, a selection, a colour set, a recency order and a colour map through
 * the four binders, the way the main panel wires them. The test then drives only the filter, the
 * selection and the colour set, and checks that the map and the order follow. Selecting a row
 * paints it in the selection colour. Hiding a selected row drops it from the selection and ghosts
 * it. Choosing a palette colour recolours and reorders the selected rows and clears them. Showing
 * the row again gives it the default colour.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.data.property.PropertyMap;

import java.awt.Color;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MainPanelBindersTest {

    @Test
    public void selectedRowsAreShownFilteredAndColouredFromTheColorSet() {
        final TestTable raw = new TestTable(new String[]{"Name"}, new Object[][]{{"a"}, {"b"}, {"c"}, {"d"}});
        final VisibilityFilter filter = new VisibilityFilter(raw);
        final BitSelectionModel selection = new BitSelectionModel(raw);
        final ArrayColorSet colors = new ArrayColorSet(new Color[]{Color.orange, Color.green, Color.magenta});
        final RecencyPermutation order = new RecencyPermutation(raw.getRowCount());
        final DefaultColorMap map = new DefaultColorMap(raw, filter, colors.getPalette(), new PropertyMap(), 3);
        // as the main panel wires them
        new RowActivationBinder(selection, filter);
        new RowStateBinder(map, selection);
        new FilterValueBinder(map, filter);
        new SelectionBinder(order, colors, selection, map);

        selection.select(this, 1);
        selection.select(this, 3);
        // Row 1 is selected and the property map is empty, so the map uses its default selection
        // colour, red.
        assertEquals(Color.red, map.getColor(1));

        // hiding a selected row drops it from the selection and shows it as a ghost
        filter.hideRow("slider", 3);
        assertFalse(selection.isSelected(3));
        assertEquals(1, selection.getCount());
        assertEquals(new Color(0, 91, 133), map.getColor(3));

        // choosing a colour colours the selected rows, moves them to the front and clears them
        colors.fireChanged(2);
        // fireChanged(2) acts as choosing palette entry 2, magenta. Row 1 was the only selected
        // row at that moment.
        assertEquals(0, selection.getCount());
        assertEquals(Color.magenta, map.getColor(1));
        // Row 1 becomes the first item of the recency order.
        assertEquals(1, order.getItem(0));

        filter.showRow("slider", 3);
        // Row 3 left the selection before the colour was chosen, so it has no palette colour and
        // shows the default colour again, not magenta.
        assertEquals(new Color(0, 170, 232), map.getColor(3));
    }
}
