/*
 * Repaints the whole geo view on every selection item change. The event is ignored, so any item
 * change triggers a full redraw.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;
import com.daltevex.geo.view.GeoView;

class PositionRepaintListener implements SelectionItemListener {

    final MGeoPlugin plugin;
    final GeoView view;

    PositionRepaintListener(MGeoPlugin plugin, GeoView view) {
        this.plugin = plugin;
        this.view = view;
    }

    public void itemChanged(SelectionItemEvent selectionItemEvent) {
        view.repaint();
    }
}
