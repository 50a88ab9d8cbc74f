/*
 * Checks a zoom controller over a spring model of three points. Zooming in fits the window to the
 * visible points or, when they already fill it, narrows it by a step. Zooming out returns to the
 * full range, and the attached sliders and, in the first test, the linked controller follow.
 */
package com.daltevex.application.info.scope.v3.zoom;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.spring.SimpleSpringModel;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.slider.range.RangeModel;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ZoomControllerTest {

    /**
     * The two columns serve as x and y, giving the points (0,0), (10,10) and (4,6).
     */
    private final TestTable raw = new TestTable(new String[]{"min", "max"},
            new Object[][]{{Float.valueOf(0), Float.valueOf(0)}, {Float.valueOf(10), Float.valueOf(10)}, {Float.valueOf(4), Float.valueOf(6)}});
    private final SimpleSpringModel springs = new SimpleSpringModel(raw, "min", "max", raw, null, new PropertyMap());
    private final BitSelectionModel selection = new BitSelectionModel(raw);
    private final VisibilityFilter filter = new VisibilityFilter(raw);
    private final ZoomController linked = new ZoomController(springs, selection, filter);
    /**
     * The controller under test is given the other controller as its linked view.
     */
    private final ZoomController zoom = new ZoomController(springs, selection, filter, linked);
    private final RangeModel horizontal = new RangeModel(0, 10);
    private final RangeModel vertical = new RangeModel(0, 10);

    @Before
    public void setSliders() {
        // JUnit builds fresh fields for each test, so the sliders are attached anew before every
        // test.
        zoom.setSliders(horizontal, vertical);
    }

    @Test
    public void zoomsInToTheVisibleRowsAndTakesTheSlidersAndLinkedViewAlong() {
        // Hiding (10,10) leaves (0,0) and (4,6), so zooming in fits the upper bounds to 4 in x and
        // 6 in y.
        filter.hideRow(this, 1);
        zoom.zoomTo(springs, 1);

        assertEquals(4, zoom.getXMax(), 0);
        assertEquals(6, zoom.getYMax(), 0);
        assertEquals(4, horizontal.getRangeMax(), 0);
        assertEquals(6, vertical.getRangeMax(), 0);
        assertEquals(6, linked.getYMax(), 0);

        // the window is the visible rows' own: zooming out goes back to the full range
        zoom.zoomTo(springs, 2);
        assertEquals(10, zoom.getXMax(), 0);
        assertEquals(10, vertical.getRangeMax(), 0);
    }

    @Test
    public void zoomsInByAStepWhenAllRowsFillTheWindowAndOutToTheFullRange() {
        zoom.zoomTo(springs, 1);
        // All points already span 0 to 10, so the window shrinks by a quarter of the range from
        // each side, to 2.5 through 7.5.
        assertEquals(2.5, zoom.getXMin(), 0);
        assertEquals(7.5, zoom.getYMax(), 0);
        assertEquals(2.5, horizontal.getRangeMin(), 0);
        assertEquals(7.5, vertical.getRangeMax(), 0);

        zoom.zoomTo(springs, 2);
        assertEquals(0, zoom.getXMin(), 0);
        assertEquals(10, zoom.getYMax(), 0);
        assertEquals(0, horizontal.getRangeMin(), 0);
        assertEquals(10, vertical.getRangeMax(), 0);
    }
}
