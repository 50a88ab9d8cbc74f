/*
 * Redraws the entire geo view on each color-map change event, without looking at which color or
 * row changed.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;
import com.daltevex.geo.view.GeoView;

class StyleRepaintListener implements ColorListener {

    final MGeoPlugin plugin;
    final GeoView view;

    StyleRepaintListener(MGeoPlugin plugin, GeoView view) {
        this.plugin = plugin;
        this.view = view;
    }

    public void colorChanged(ColorEvent colorEvent) {
        view.repaint();
    }
}
