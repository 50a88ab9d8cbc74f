/*
 * Repaints the map panel whenever the filter reports a change, so items moving in or out of view
 * are redrawn. PointRenderer registers it on the column filter.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.geo.map.MapPanel;

class PointFilterListener implements DatasetListener {

    final MapPanel mapPanel;
    final PointRenderer renderer;

    PointFilterListener(PointRenderer renderer, MapPanel mapPanel) {
        this.renderer = renderer;
        this.mapPanel = mapPanel;
    }

    @Override
    public void onFilterChanged(FilterEvent e) {
        mapPanel.repaint();
    }

}
