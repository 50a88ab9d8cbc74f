/*
 * Connects a ColorMap to a GeoModel. The constructor registers an index listener, runs init, then
 * registers a SelectionChangeHandler on the color map, which copies the row colors onto the
 * backgrounds of the matching features.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.index.Index;

public class SelectionBinder {

    public SelectionBinder(GeoModel target, Index source, ColorMap view) {
        source.addListener(new OwnerListener(this));
        this.init();
        view.addListener(new SelectionChangeHandler(this, source, view, target));
    }

    private void init() {
    }

    // Lets the listeners ignore events fired by this binder itself.
    final Object identity() {
        return this;
    }
}
