/*
 * Builds a panel whose whole area is one GeoMapView2, fed from the models of a single DataContext.
 * The constructor creates the view, attaches a GeoMouseController over the same geo, selection,
 * column and hover models, and keeps the view in the component field that getGeoComponent returns.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.session.DataContext;
import com.daltevex.layout.FillConstraints;
import com.daltevex.layout.FillLayout;
import com.daltevex.util.rendering.RenderingPreferences;

/**
 * Visualization of cities on a map view.
 *
 */
public class CityGeoPanel extends GeoPanelSource {

    GeoComponent component;

    public CityGeoPanel(DataContext dataContext, RenderingPreferences renderHints) {
        GeoModel model;
        GeoComponent geo;

        // Initialize the component and its mouse controller.
        model = dataContext.getGeoModel();
        // The view's constructor registers its own listeners on the geo model, zoom selection,
        // colour map, hover selection and settings, so it repaints itself when they change.
        geo = new GeoMapView2(model, dataContext.getZoomSelectionModel(),
                dataContext.getSelectionModel(),
                dataContext.getColumnModel(),
                dataContext.getPermutation(),
                dataContext.getColorMap(),
                dataContext.getSelection(),
                dataContext.getProperties(),
                renderHints);
        new GeoMouseController(dataContext.getGeoModel(), geo, dataContext.getSelectionModel(), dataContext.getColumnModel(),
                dataContext.getSelection());

        component = geo;

        setLayout(new FillLayout());
        add(component, new FillConstraints());
    }

    @Override
    public GeoComponent getGeoComponent() {
        return component;
    }

}
