/*
 * Turns every filter change into a full repaint of the geo view. The event's contents are ignored,
 * so changes in row visibility show at the next paint.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.geo.view.GeoView;

class DatasetRepaintListener implements DatasetListener {

    final MGeoPlugin plugin;
    final GeoView view;

    DatasetRepaintListener(MGeoPlugin plugin, GeoView view) {
        this.plugin = plugin;
        this.view = view;
    }

    public void onFilterChanged(FilterEvent filterEvent) {
        view.repaint();
    }

}
