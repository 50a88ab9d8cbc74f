/*
 * Repaints the whole map panel on every filter change, so rows hidden or shown by the filter are
 * redrawn; the event's details are not read.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.geo.map.MapPanel;

class DatasetRepaintListener implements DatasetListener {

    final MapPanel map;
    final ShapeRenderer owner;

    DatasetRepaintListener(ShapeRenderer owner, MapPanel map) {
        this.owner = owner;
        this.map = map;
    }

    public void onFilterChanged(FilterEvent filterEvent) {
        map.repaint();
    }
}
