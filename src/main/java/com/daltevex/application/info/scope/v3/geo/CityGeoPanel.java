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
        model = dataContext.getGeoView();
        // The statistics go in as the sort permutation, the data binding as the column model and
        // the coordinates as the selection.
        geo = new GeoMapView2(model, dataContext.getZoomSelectionModel(),
                dataContext.getCoordinates(),
                dataContext.getDataBinding(),
                dataContext.getStatistics(),
                dataContext.getScopeModel(),
                dataContext.getHighlightModel(),
                dataContext.getProperties(),
                renderHints);
        // The controller gets the same model, selection and hover models as the view. It is not
        // kept in a field here.
        new GeoMouseController(dataContext.getGeoView(), geo, dataContext.getCoordinates(), dataContext.getDataBinding(),
                dataContext.getHighlightModel());

        component = geo;

        setLayout(new FillLayout());
        add(component, new FillConstraints());
    }

    @Override
    public GeoComponent getGeoComponent() {
        return component;
    }

}
