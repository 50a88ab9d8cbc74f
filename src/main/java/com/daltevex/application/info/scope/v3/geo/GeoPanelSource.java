package com.daltevex.application.info.scope.v3.geo;

import javax.swing.JComponent;

/**
 * A panel that shows a geo component; the plug-in places the panel itself.
 */
public abstract class GeoPanelSource extends GeoPanelBase {

    public JComponent getComponent() {
        // The panel itself is the component, so the plug-in adds this very instance.
        return this;
    }

    public abstract GeoComponent getGeoComponent();
}
