package com.daltevex.geo;

import com.daltevex.geo.data.FeatureSource;
import com.daltevex.geo.map.ZoomPanController;
import com.daltevex.geo.view.GeoView;
import com.daltevex.layout.FillConstraints;
import com.daltevex.layout.FillLayout;

import javax.swing.JPanel;

/**
 * A panel holding a geo view that the mouse wheel zooms and a right or middle drag pans.
 */
public class GeoMapPanel extends JPanel {

    private final GeoView view = new GeoView();

    public GeoMapPanel() {
        setLayout(new FillLayout());
        add(view, new FillConstraints());
        // The controller registers itself as the view's mouse listener, and that registration is
        // the only thing that keeps it.
        new ZoomPanController(view);
    }

    public void addSource(FeatureSource source) {
        view.addSource(source);
    }

    public GeoView getView() {
        return view;
    }
}
