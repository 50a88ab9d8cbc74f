/*
 * Checks that a tree map view sizes cells by the chosen size column in squarified rows inside its
 * bounds, and gives no cell to a row without a size.
 */
package com.daltevex.treemap;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.data.DataTableModel;

import java.awt.geom.Rectangle2D;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TreeMapViewTest {

    @Test
    public void sizesTheCellsOfTheChosenColumnInSquarifiedRows() {
        final Object[][] rows = new Object[8][];
        final int[] sizes = {6, 6, 4, 3, 2, 2, 1};
        for (int i = 0; i < sizes.length; i++) {
            rows[i] = new Object[]{"r" + i, Integer.valueOf(sizes[i])};
        }
        rows[7] = new Object[]{"none", null};
        final TreeMapView view = new TreeMapView(new DataTableModel(new TestTable(new String[]{"Name", "Size"}, rows)));
        // The sizes sum to 24 over 60 × 40 = 2400 square pixels, so each unit of size takes 100.
        view.setSize(60, 40);
        // The size column is chosen through the table settings after the view is built.
        view.getModel().getTableModel().getSettings().setSizeColumn(view.getModel().getColumn(1));

        final Rectangle2D[] cells = view.layoutCells();
        // The two largest cells stand in a column along the shorter side, as squarifying gives.
        assertEquals(new Rectangle2D.Double(0, 0, 30, 20), cells[0]);
        assertEquals(new Rectangle2D.Double(0, 20, 30, 20), cells[1]);
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(sizes[i] * 100, cells[i].getWidth() * cells[i].getHeight(), 1e-6);
            // The 1e-6 margin on each side allows for rounding in the double arithmetic.
            assertTrue(new Rectangle2D.Double(-1e-6, -1e-6, 60 + 2e-6, 40 + 2e-6).contains(cells[i]));
        }
        // The row whose size is null gets no rectangle.
        assertNull(cells[7]);
    }
}
