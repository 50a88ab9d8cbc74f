/*
 * Connects settings to painting: TreeMapView registers one with its settings, so each
 * setSizeColumn call repaints that view.
 */
package com.daltevex.treemap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Repaints a treemap when its settings change.
 */
class TreeMapRepaintListener implements ChangeListener {
    private final TreeMapView view;

    TreeMapRepaintListener(TreeMapView view) {
        this.view = view;
    }

    public void stateChanged(ChangeEvent event) {
        view.repaint();
    }
}
