/*
 * Repaints the map panel whenever a selection item changes, so selected points move to the top
 * pass with their colours. PointRenderer registers it on the selection model.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.selection.SelectionItemEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionItemListener;
import com.daltevex.geo.map.MapPanel;

class PointSelectionListener implements SelectionItemListener {

    final MapPanel mapPanel;
    final PointRenderer renderer;

    PointSelectionListener(PointRenderer renderer, MapPanel mapPanel) {
        this.renderer = renderer;
        this.mapPanel = mapPanel;
    }

    @Override
    public void itemChanged(SelectionItemEvent e) {
        mapPanel.repaint();
    }

}
