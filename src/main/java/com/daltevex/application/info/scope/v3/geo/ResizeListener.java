package com.daltevex.application.info.scope.v3.geo;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Viewport size listener. On resize, records the new canvas dimension in a viewport object.
 */
class ResizeListener extends ComponentAdapter {

    final GeoMapView2 view;

    ResizeListener(GeoMapView2 view) {
        this.view = view;
    }

    /**
     * The viewport's width and height are updated only here. The screen and map conversions use
     * them.
     */
    @Override
    public void componentResized(ComponentEvent e) {
        Dimension size = view.getSize();
        view.viewport.setWidth(size.width);
        view.viewport.setHeight(size.height);
        view.repaint();
    }

}
