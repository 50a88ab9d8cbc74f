package com.daltevex.application.info.scope.v3.zoom;

import com.daltevex.application.info.scope.v3.TestTable;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.spring.SimpleSpringModel;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.slider.range.RangeModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ZoomControllerTest {

    @Test
    public void zoomsInToTheVisibleRowsAndTakesTheSlidersAndLinkedViewAlong() {
        final TestTable raw = new TestTable(new String[]{"min", "max"},
                new Object[][]{{Float.valueOf(0), Float.valueOf(0)}, {Float.valueOf(10), Float.valueOf(10)}, {Float.valueOf(4), Float.valueOf(6)}});
        final SimpleSpringModel springs = new SimpleSpringModel(raw, "min", "max", raw, null, new PropertyMap());
        final BitSelectionModel selection = new BitSelectionModel(raw);
        final VisibilityFilter filter = new VisibilityFilter(raw);
        final ZoomController linked = new ZoomController(springs, selection, filter);
        final ZoomController zoom = new ZoomController(springs, selection, filter, linked);
        final RangeModel horizontal = new RangeModel(0, 10);
        final RangeModel vertical = new RangeModel(0, 10);
        zoom.setSliders(horizontal, vertical);

        filter.hideRow(this, 1);
        zoom.zoomTo(springs, 1);

        assertEquals(4, zoom.getXMax(), 0);
        assertEquals(6, zoom.getYMax(), 0);
        assertEquals(4, horizontal.getRangeMax(), 0);
        assertEquals(6, vertical.getRangeMax(), 0);
        assertEquals(6, linked.getYMax(), 0);
    }
}
