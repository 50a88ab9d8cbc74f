/*
 * Triggers a full repaint of the map panel on every selection item change; nothing is taken from
 * the event.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;
import com.daltevex.geo.map.MapPanel;

class GeoRepaintListener implements SelectionItemListener {

    final MapPanel map;
    final ShapeRenderer owner;

    GeoRepaintListener(ShapeRenderer owner, MapPanel map) {
        this.owner = owner;
        this.map = map;
    }

    public void itemChanged(SelectionItemEvent selectionItemEvent) {
        map.repaint();
    }
}
