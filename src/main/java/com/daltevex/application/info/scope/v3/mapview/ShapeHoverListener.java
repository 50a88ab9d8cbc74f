/*
 * Repaints the map panel whenever the hover selection changes, so the highlighted shape follows
 * the pointer. ShapeRenderer registers it on hover.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;
import com.daltevex.geo.map.MapPanel;

class ShapeHoverListener implements ChangeListener {

    final MapPanel mapPanel;
    final ShapeRenderer renderer;

    ShapeHoverListener(ShapeRenderer renderer, MapPanel mapPanel) {
        this.renderer = renderer;
        this.mapPanel = mapPanel;
    }

    @Override
    public void changed(ChangeEvent e) {
        mapPanel.repaint();
    }
}
