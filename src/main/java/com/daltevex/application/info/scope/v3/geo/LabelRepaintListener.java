/*
 * Repaints the whole geo view whenever a change event arrives, without inspecting what changed.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;
import com.daltevex.geo.view.GeoView;

class LabelRepaintListener implements ChangeListener {

    final MGeoPlugin plugin;
    final GeoView view;

    LabelRepaintListener(MGeoPlugin plugin, GeoView view) {
        this.plugin = plugin;
        this.view = view;
    }

    public void changed(ChangeEvent changeEvent) {
        view.repaint();
    }
}
