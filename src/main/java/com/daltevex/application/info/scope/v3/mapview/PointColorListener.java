/*
 * Repaints the map panel whenever the colour map reports a change, so every item is redrawn with
 * its current colour. PointRenderer registers it on its colour map.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;
import com.daltevex.geo.map.MapPanel;

class PointColorListener implements ColorListener {

    final MapPanel mapPanel;
    final PointRenderer renderer;

    PointColorListener(PointRenderer renderer, MapPanel mapPanel) {
        this.renderer = renderer;
        this.mapPanel = mapPanel;
    }

    @Override
    public void colorChanged(ColorEvent e) {
        mapPanel.repaint();
    }

}
