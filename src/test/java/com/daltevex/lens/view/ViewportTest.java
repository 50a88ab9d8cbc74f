package com.daltevex.lens.view;

import com.daltevex.lens.state.ZoomState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ViewportTest {

    @Test
    public void theLensMagnifiesAroundItsCentreAndMapsBack() {
        final Viewport viewport = new Viewport(100, 200, 0.0, 1000.0, 0.0, 1000.0);
        final ZoomState state = new ZoomState();
        viewport.setZoomState(state);
        // without magnification the map fills the screen, north up
        assertEquals(25, viewport.toScreenX(250));
        // The screen is 100 by 200 and y grows downward: 250 * 0.1 = 25, and 200 - 250 * 0.2 =
        // 150.
        assertEquals(150, viewport.toScreenY(250));

        state.setCenterX(0.5);
        state.setRadiusX(0.1);
        state.setMagnification(3.0);
        // within the radius distances from the centre triple, outside the rest is squeezed
        assertEquals(50, viewport.toScreenX(500));
        // 550 is 5 pixels from the centre unmagnified and 15 magnified: 50 + 15 = 65; the radius
        // edge at 600 lands at 80.
        assertEquals(65, viewport.toScreenX(550));
        assertEquals(80, viewport.toScreenX(600));
        // The 400 units past 600 share the last 20 pixels, so 800 falls at 90.
        assertEquals(90, viewport.toScreenX(800));
        assertEquals(100, viewport.toScreenX(1000));
        assertEquals(550.0, viewport.toMapX(65), 1e-9);
        assertEquals(800.0, viewport.toMapX(90), 1e-9);
        // the other axis has no radius and stays as it was
        assertEquals(150, viewport.toScreenY(250));
    }
}
