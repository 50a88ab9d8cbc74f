/*
 * Builds the geographic view for the current data context. init stores the controller and takes
 * its current data context, which isEnabled and createComponent both read, so init has to run
 * first. If a GIS model is present and enabled, createComponent builds a zoomable, pannable map
 * panel, in one of two layouts depending on whether the GIS model has points. Otherwise, if a geo
 * model exists, it picks a city panel or a column-based map panel from a stored style setting.
 * Either component is stacked with an empty toolbar and a legend.
 */
package com.daltevex.application.info.scope.v3.geo;

import com.daltevex.application.info.data.v3.gis.GisModel;
import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.application.info.scope.v3.mapview.NearestItemPicker;
import com.daltevex.application.info.scope.v3.mapview.PointRenderer;
import com.daltevex.application.info.scope.v3.mapview.ShapeItemPicker;
import com.daltevex.application.info.scope.v3.mapview.ShapePainter;
import com.daltevex.application.info.scope.v3.mapview.ShapeRenderer;
import com.daltevex.application.info.session.DataContext;
import com.daltevex.data.DataTable;
import com.daltevex.data.column.Column;
import com.daltevex.docking.Anchor;
import com.daltevex.docking.DecoratedDockable;
import com.daltevex.docking.Dockable;
import com.daltevex.geo.map.DefaultMapComponent;
import com.daltevex.geo.map.MapModel;
import com.daltevex.geo.map.MapPanel;
import com.daltevex.geo.map.PointLayer;
import com.daltevex.geo.map.ShapeJoin;
import com.daltevex.geo.map.ShapeLayer;
import com.daltevex.geo.map.ZoomPanController;
import com.daltevex.layout.FillConstraint;
import com.daltevex.layout.HorizontalLayout;
import com.daltevex.layout.PreferredSizeConstraint;
import com.daltevex.layout.VerticalLayout;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;
import com.daltevex.util.task.TaskQueue;
import com.daltevex.widget.LayoutPanel;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class GeoPlugin extends com.daltevex.application.info.scope.v3.ScopeModule {

    private InfoScopeController context;

    /**
     * Set only in init. Every other method dereferences it, so calling them before init throws
     * NullPointerException.
     */
    private DataContext datasetModel;

    @Override
    public void init(final InfoScopeController context) {
        this.context = context;
        datasetModel = context.getCurrentInfo();
    }

    @Override
    public boolean isEnabled() {
        boolean enabled = false;
        // An enabled GIS model is checked first. A geo model on its own also enables the plugin,
        // even when a GIS model exists but is disabled.
        if (datasetModel.getGisModel() != null && datasetModel.getGisModel().isEnabled()) {
            enabled = true;
        } else {
            if (datasetModel.getGeoModel() != null) {
                enabled = true;
            }
        }
        return enabled;
    }

    @Override
    public Dockable createDockable() {
        // The title is looked up under a label key, with English text passed alongside, and the
        // result is cast to String.
        final String title = (String) context.getFilterModel().get("header.geographiclocations.label", "Geographic Locations");
        // The 16-pixel icon is resolved as a resource relative to this class's package.
        return new DecoratedDockable(createComponent(), title, new ImageIcon(getClass().getResource("icon16x16.png")));
    }

    @Override
    public Anchor getAnchor() {
        return Anchor.CENTER;
    }

    public JComponent createComponent() {
        // Stays null when there is neither an enabled GIS model nor a geo model, and in that case
        // null is returned.
        JComponent panel = null;

        if (datasetModel.getGisModel() != null && datasetModel.getGisModel().isEnabled()) {
            // This one zoom selection goes to the map component here and to the legend panel at
            // the end of this branch.
            final ZoomSelectionModel zoomSelection = datasetModel.getGisModel().getZoomSelectionModel();

            final MapPanel map;
            // With point data, the map draws the shapes as a plain background layer plus a
            // labelled point layer; without it, each shape is joined to data rows and colored
            // through them.
            if (datasetModel.getGisModel().hasPoints()) {
                final GisModel geoModel = datasetModel.getGisModel();
                final MapModel model = new MapModel();

                // Shapes
                final ShapeLayer shapes = geoModel.getLayerModel().getShapes();
                model.addLayer(shapes);

                // Points
                final DataTable table = datasetModel.getRawData();
                // Point positions come from the raw table's longitude and latitude columns, each
                // located by the identifier the GIS model supplies.
                final PointLayer rowSource = new PointLayer(table, table.getColumnIndex(geoModel.getLongitudeColumn()), table.getColumnIndex(geoModel.getLatitudeColumn()));
                model.addLayer(rowSource);

                map = new DefaultMapComponent(model, zoomSelection, context.getRenderingSettings());
                map.setBackground(new Color(0, 37, 74));
                map.setOpaque(true);

                // The point labels come from this raw-data column, named by the GIS model's label
                // column identifier.
                final Column labelColumn = datasetModel.getRawData().getColumn(datasetModel.getRawData().getColumnIndex(geoModel.getLabelColumn()));

                // In this layout the shapes are a static background with fixed fill and outline
                // colors. Only the point layer is given the selection, filter and color models.
                map.setPainter(shapes, new ShapePainter(map, new Color(0, 75, 113), new Color(0, 85, 122)));
                // The point renderer receives the focus selection, the highlight model, the
                // filter, the color map, the permutation and the label column. The three trailing
                // arguments are passed as they stand.
                map.setPainter(rowSource, new PointRenderer(map, datasetModel.getSelection(), datasetModel.getSelectionModel(), datasetModel.getColumnModel(), datasetModel.getColorMap(), datasetModel.getPermutation(), labelColumn,
                        2,
                        4,
                        true
                ));

                // Enable zooming and panning for this map
                new ZoomPanController(map);

                // Highlight nearest item.
                new NearestItemPicker(map, rowSource, datasetModel.getSelection(), datasetModel.getSelectionModel(), datasetModel.getColumnModel());
            } else {
                final GisModel geoModel = datasetModel.getGisModel();
                final MapModel model = new MapModel();

                // Shapes
                final ShapeLayer shapes = geoModel.getLayerModel().getShapes();
                model.addLayer(shapes);

                map = new DefaultMapComponent(model, zoomSelection, context.getRenderingSettings());
                map.setBackground(new Color(0, 37, 74));
                map.setOpaque(true);

                // Enable zooming and panning for this map
                new ZoomPanController(map);

                // Connections
                final Object firstTargetColumnId = geoModel.getPointColumn();
                // The join pairs a column of the raw data, named by the point column id, with a
                // column of the shape layer's own table, named by the polygon column id.
                final Object secondTargetColumnId = geoModel.getPolygonColumn();
                final Column pointColumn = datasetModel.getRawData().getColumn(datasetModel.getRawData().getColumnIndex(firstTargetColumnId));
                final Column polygonColumn = shapes.getTable().getColumn(shapes.getTable().getColumnIndex(secondTargetColumnId));

                // When either lookup yields null, no renderer or picker is attached to the shape
                // layer in this branch.
                if ((pointColumn != null) && (polygonColumn != null)) {
                    final ShapeJoin connections = new ShapeJoin(pointColumn, polygonColumn, datasetModel.getRawData());
                    // The shape renderer colors shapes through the join, using the same selection,
                    // highlight, filter and color models as the point layout.
                    map.setPainter(shapes, new ShapeRenderer(map, connections, datasetModel.getSelection(), datasetModel.getSelectionModel(), datasetModel.getColumnModel(), datasetModel.getColorMap()));
                    new ShapeItemPicker(map, shapes, connections, datasetModel.getSelection(), datasetModel.getSelectionModel(), datasetModel.getColumnModel());
                }
            }

            // The legend in the GIS branch uses the GIS zoom selection, while the geo-model branch
            // below uses the data context's own zoom selection.
            panel = createGeoPanel(map, new GeoLegendPanel(zoomSelection, datasetModel.getProperties(), context.getRenderingSettings()));
        } else if (datasetModel.getGeoModel() != null) {
            // The style defaults to city and is replaced only when the settings contain the key
            // made from this class's name plus geoStyle.
            String style = "city";
            if (context.getFilterModel().getSettings().contains(getClass().getName() + "." + "geoStyle")) {
                style = (String) context.getFilterModel().getSettings().get(getClass(), "geoStyle", null);
            }

            GeoPanelSource panelSource = null;
            // Any style other than city selects the column-based map panel.
            if (style.equals("city")) {
                panelSource = new CityGeoPanel(datasetModel, context.getRenderingSettings());
            } else {
                final DataTable table = datasetModel.getRawData();
                // The column shown by the map panel comes from the geoColumnName setting and is
                // resolved in the raw data table.
                final Object id = context.getFilterModel().getSettings().get(getClass(), "geoColumnName", null);
                final Column column = table.getColumn(table.getColumnIndex(id));
                // Each panel created here gets its own new task queue.
                panelSource = new GeoMapPanel(datasetModel, column, new TaskQueue());
            }


            // Create legend
            GeoLegendPanel legendPanel = new GeoLegendPanel(datasetModel.getZoomSelectionModel(), datasetModel.getProperties(), context.getRenderingSettings());

            // Create panel
            panel = createGeoPanel(panelSource.getComponent(), legendPanel);
        }

        return panel;
    }

    /**
     * Stacks an empty horizontal toolbar, then the geo component, then the legend if one is given.
     * Returns null when geoPanel is null.
     */
    private JComponent createGeoPanel(final JComponent geoPanel, final GeoLegendPanel legendPanel) {
        JComponent panel = null;

        if (geoPanel != null) {
            JComponent toolbar = new LayoutPanel(new HorizontalLayout());

            JComponent borderPanel = new LayoutPanel(new VerticalLayout());
            borderPanel.add(toolbar, new PreferredSizeConstraint());
            // The geo component gets a fill constraint, while the toolbar and legend get
            // preferred-size constraints.
            borderPanel.add(geoPanel, new FillConstraint());
            if (legendPanel != null) {
                borderPanel.add(legendPanel, new PreferredSizeConstraint());
            }
            panel = borderPanel;
        }

        return panel;
    }
}
