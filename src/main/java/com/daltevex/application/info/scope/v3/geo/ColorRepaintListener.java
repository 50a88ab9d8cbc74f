/*
 * Turns every color-map change into a full repaint of the geo view. The event is not examined, so
 * any color change at all redraws every feature.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;
import com.daltevex.geo.view.GeoView;

class ColorRepaintListener implements ColorListener {

    final MGeoPlugin plugin;
    final GeoView view;

    ColorRepaintListener(MGeoPlugin plugin, GeoView view) {
        this.plugin = plugin;
        this.view = view;
    }

    public void colorChanged(ColorEvent colorEvent) {
        view.repaint();
    }
}
