/*
 * Assembles one data session from an InfoModel's database in a single constructor pass and then
 * only hands the results out. It first merges property tables into the shared settings store,
 * because loadDataset and getSetting read table names and parameters from those properties. The
 * raw table and its shared models (column filter, bit selection, highlight, colors, permutation)
 * are then passed into each optional view, so all views work on the same instances. Each optional
 * dataset that is missing leaves its view null. A locale listener registered at construction
 * re-runs the property merge until dispose() unregisters it.
 */
package com.daltevex.application.info.session;

import com.daltevex.application.info.data.v2.InfoModel;
import com.daltevex.application.info.data.v3.gis.GisModel;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.colorset.ColorSet;
import com.daltevex.application.info.scope.v3.colorset.ModelColorSet;
import com.daltevex.application.info.scope.v3.binding.HighlightBinder;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.legend.LegendSource;
import com.daltevex.application.info.scope.v3.legend.table.TableLegendSource;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.geo.SimpleGeoModel;
import com.daltevex.application.info.scope.v3.geo.map.TableShapeLoader;
import com.daltevex.application.info.scope.v3.geo.map.ViewTransform;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.application.info.scope.v3.list.ListDataModel;
import com.daltevex.application.info.scope.v3.list.ListModel;
import com.daltevex.application.info.scope.v3.list.DefaultListDataModel;
import com.daltevex.application.info.scope.v3.list.ListViewFactory;
import com.daltevex.application.info.scope.v3.parallel.ParallelAxisModel;
import com.daltevex.application.info.scope.v3.parallel.ParallelConfig;
import com.daltevex.application.info.scope.v3.spring.SimpleSpringModel;
import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.application.info.scope.v3.table.ScopeColumnModel;
import com.daltevex.application.info.scope.v3.table.ScopeColumns;
import com.daltevex.data.DataTable;
import com.daltevex.data.view.DataView;
import com.daltevex.data.view.DataViewImpl;
import com.daltevex.data.property.PropertyMap;
import com.daltevex.database.Database;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.locale.LocaleListener;
import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionEntry;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;

import java.awt.Color;

import javax.swing.ImageIcon;

public class DataContextImpl implements DataContext {

    private final InfoModel source;
    private final DataTable rawData;
    private final DataView dataModel;

    private final PropertyStore properties;

    private final DataTable themeData;
    private final SpringModel[] themeScopes;

    private final boolean readOnly;

    final ResourceManager dispatcher;
    final Database database;

    /**
     * Created in the field initializer, before the constructor body runs, so the same instance is
     * both registered in the constructor and removed in dispose(); removal needs that identical
     * object.
     */
    final LocaleListener listener = new ReloadListener(this);

    private final ListModel listModel;
    private final ColumnModel columnModel;
    private final SelectionModel selectionModel;
    private final ColorSet colorModel;
    private final Permutation permutation;
    private final ColorMap colorMap;
    private final Selection selection;

    private SpringModel sammonScope;
    private ZoomController zoomController;
    private final ParallelConfig parallelView;
    private final ScopeColumns tableView;
    private final ScopeColumns exportView;
    private final ListDataModel listView;
    private final GeoModel geoModel;
    private final ZoomSelectionModel zoomModel;
    private final LegendSource legendSource;

    private final String language;
    private final Boolean languageMenuVisible;
    private final ImageIcon icon;


    public DataContextImpl(ResourceManager dispatcher, InfoModel model) {
        this.source = model;
        Database dataSource = model.getDatabase(); // <--- the Info datasource
        this.dispatcher = dispatcher;
        this.database = dataSource;
        // list view and model
        listModel = new ListViewFactory();
        // store properties
        properties = dispatcher.getSettings();
        dispatcher.addListener(listener);

        // load and merge properties
        loadProperties(dataSource, dispatcher);

        DataTable aRawData;

        // load raw data
        aRawData = loadDataset(dataSource, "raw");

        rawData = aRawData;
        dataModel = new DataViewImpl(rawData);

        language = model.getLanguage();
        languageMenuVisible = model.isLanguageMenu();

        // new visibility/columnModel data table
        columnModel = new VisibilityFilter(rawData);

        // new selectionModel
        selectionModel = new BitSelectionModel(rawData);

        // new highlight
        selection = new DefaultSelection();

        // color map
        DataTable colorMapData = dataSource.getTable("colorpicker");
        // An optional "colorpicker" table supplies the color set; without it a fixed four-color
        // array is used.
        if (colorMapData != null) {
            colorModel = new ModelColorSet(colorMapData);
        } else {
            colorModel = new ArrayColorSet(new Color[]{
                    new Color(240, 192, 0),
                    new Color(166, 216, 255),
                    new Color(00, 220, 00),
                    new Color(224, 102, 255)
            });
        }

        // scope model
        colorMap = new DefaultColorMap(rawData, columnModel, colorModel.getPalette(), properties, 3);

        // permutation
        permutation = new RecencyPermutation(rawData.getRowCount());

        // oscope
        DataTable oscopeData = loadDataset(dataSource, "sammon");
        if (oscopeData != null) {
            String cn1;
            // The key is built from the runtime class name, e.g.
            // "com.daltevex.application.info.session.DataContextImpl.sammonX"; without that
            // property the scope reads column "X" (and "Y" below).
            if (properties.contains(getClass().getName() + "." + "sammonX")) {
                cn1 = (String) properties.get(getClass(), "sammonX", null);
            } else {
                cn1 = new String("X");
            }
            String cn2;
            if (properties.contains(getClass().getName() + "." + "sammonY")) {
                cn2 = (String) properties.get(getClass(), "sammonY", null);
            } else {
                cn2 = new String("Y");
            }
            sammonScope = new SimpleSpringModel(oscopeData, cn1, cn2, rawData, colorMap, properties);
            // The zoom controller exists only together with a scope, so both getters return null
            // when neither a "sammon" nor a "themes" dataset is present.
            zoomController = new ZoomController(sammonScope, selectionModel, columnModel);
        } else {
            sammonScope = null;
            zoomController = null;
        }

        new HighlightBinder(columnModel, selection);

        // parallel view
        DataTable parallelData = loadDataset(dataSource, "parallel");
        if (parallelData != null) {
            // This and the table, export and list views receive the same selectionModel,
            // columnModel and selection instances created above rather than their own copies.
            parallelView = new ParallelAxisModel(parallelData, dataModel, rawData, colorMap, selectionModel, columnModel, permutation, selection, dispatcher);
        } else {
            parallelView = null;
        }

        // table view
        DataTable tableData = loadDataset(dataSource, "table");
        if (tableData != null) {
            tableView = new ScopeColumnModel(tableData, rawData, colorMap, selectionModel, columnModel, permutation, selection, dispatcher);
        } else {
            tableView = null;
        }

        // export view
        DataTable exportData = loadDataset(dataSource, "export");
        if (exportData != null) {
            exportView = new ScopeColumnModel(exportData, rawData, colorMap, selectionModel, columnModel, permutation, selection, dispatcher);
        } else {
            // With no "export" dataset the export getter returns the table view object itself, and
            // it is null if the "table" dataset is also missing.
            exportView = tableView;
        }

        // list
        DataTable listData = loadDataset(dataSource, "list");
        if (listData != null) {
            listView = new DefaultListDataModel(listData, listModel, rawData, selectionModel, columnModel, selection, dispatcher);
        } else {
            listView = null;
        }

        // geo model
        DataTable geoData = loadDataset(dataSource, "geo");
        if (geoData != null) {
            // The settings are cast to Integer, so a stored value of any other type throws
            // ClassCastException; when no setting exists, the defaults give a 1000 by 1000
            // projection.
            int width = (Integer) getSetting("projectionWidth", new Integer(1000));
            int height = (Integer) getSetting("projectionHeight", new Integer(1000));
            int minX = (Integer) getSetting("projectionMinLongitude", new Integer(-10600));
            int maxX = (Integer) getSetting("projectionMaxLongitude", new Integer(11700));
            int minY = (Integer) getSetting("projectionMinLatitude", new Integer(-3800));
            int maxY = (Integer) getSetting("projectionMaxLatitude", new Integer(5700));
            ViewTransform transform = new ViewTransform(width, height, minX, maxX, minY, maxY);
            // The column name comes from getSetting too, so either the plain or the prefixed
            // "geoColumnName" key overrides "Name".
            TableShapeLoader shapeLoader = new TableShapeLoader(transform, geoData, getSetting("geoColumnName", "Name"));
            geoModel = new SimpleGeoModel(shapeLoader, rawData, properties);

            DataTable zoomData = loadDataset(dataSource, "zoom");
            // The zoom dataset is read only inside the geo branch, so without a "geo" dataset
            // zoomModel stays null even when a "zoom" table exists.
            if (zoomData != null) {
                zoomModel = new ZoomSelectionModel(zoomData, dispatcher);
            } else {
                // Without a zoom table, seven fixed region entries are added in this order.
                zoomModel = new ZoomSelectionModel();
                zoomModel.add(new ZoomSelectionEntry("World", "World", 0.5, 0.5, 0, 0, 1));
                zoomModel.add(new ZoomSelectionEntry("North America", "North America", 0.2, 0.7, 0.05, 0.05, 3));
                zoomModel.add(new ZoomSelectionEntry("South America", "South America", 0.3, 0.1, 0.05, 0.05, 3));
                zoomModel.add(new ZoomSelectionEntry("Europe", "Europe", 0.5, 0.8, 0.03, 0.03, 3));
                zoomModel.add(new ZoomSelectionEntry("Africa", "Africa", 0.5, 0.4, 0.1, 0.1, 2));
                zoomModel.add(new ZoomSelectionEntry("Asia", "Asia", 0.75, 0.5, 0.05, 0.05, 3));
                zoomModel.add(new ZoomSelectionEntry("Oceania", "Oceania", 0.95, 0.1, 0.05, 0.05, 3));
            }
        } else {
            geoModel = null;
            zoomModel = null;
        }

        // themes
        themeData = loadDataset(dataSource, "themes");

        if (themeData != null) {
            // One spring model per theme row; each row's ColumnNameX and ColumnNameY cells are
            // optional and fall back to "X" and "Y" as for the sammon scope.
            themeScopes = new SpringModel[themeData.getRowCount()];
            int cFilename = themeData.getColumnIndex("Filename");
            int cX = themeData.getColumnIndex("ColumnNameX");
            int cY = themeData.getColumnIndex("ColumnNameY");

            for (int i = 0; i < themeData.getRowCount(); i++) {
                String xName;
                if (themeData.hasValue(i, cX)) {
                    xName = (String) themeData.getValueAt(i, cX);
                } else {
                    xName = "X";
                }

                String yName;
                if (themeData.hasValue(i, cY)) {
                    yName = (String) themeData.getValueAt(i, cY);
                } else {
                    yName = "Y";
                }

                Object name = themeData.getValueAt(i, cFilename);
                // The Filename cell is passed to getTable as an Object, and the returned table
                // becomes that theme's scope data.
                themeScopes[i] = new SimpleSpringModel(dataSource.getTable(name), xName, yName, rawData, colorMap, properties);

            }

            // the first theme, if any, becomes the active sammon scope
            if (themeScopes.length > 0) {
                // Replaces any scope and zoom controller built from the "sammon" dataset; a themes
                // table with 0 rows leaves them as they were. The cast holds because every array
                // slot was filled with a SimpleSpringModel above.
                sammonScope = new SimpleSpringModel((SimpleSpringModel) themeScopes[0]);
                zoomController = new ZoomController(sammonScope, selectionModel, columnModel);
            }
        } else {
            themeScopes = null;
        }

        // help
        DataTable helpData = loadDataset(dataSource, "help");
        if (helpData != null) {
            // An optional "help" table backs the legend; without it getLegendSource() returns
            // null.
            legendSource = new TableLegendSource(helpData);
        } else {
            legendSource = null;
        }

        icon = model.getIcon();
        readOnly = model.getShowToolbar();
    }

    public DataTable getRawData() {
        return rawData;
    }

    public DataView getDataModel() {
        return dataModel;
    }

    public SpringModel getSammonScope() {
        return sammonScope;
    }

    public ListModel getListModel() {
        return listModel;
    }

    public ColumnModel getColumnModel() {
        return columnModel;
    }

    public SelectionModel getSelectionModel() {
        return selectionModel;
    }

    public ZoomController getZoomController() {
        return zoomController;
    }

    public ColorSet getColorModel() {
        return colorModel;
    }

    public Permutation getPermutation() {
        return permutation;
    }

    public ColorMap getColorMap() {
        return colorMap;
    }

    public PropertyStore getProperties() {
        return properties;
    }

    public ParallelConfig getParallelView() {
        return parallelView;
    }

    public ScopeColumns getTableView() {
        return tableView;
    }

    public ScopeColumns getExportView() {
        return exportView;
    }

    public ListDataModel getListView() {
        return listView;
    }

    public GeoModel getGeoModel() {
        return geoModel;
    }

    /**
     * Delegates to the InfoModel on every call instead of caching the result at construction.
     */
    public GisModel getGisModel() {
        return source.getGisModel();
    }

    public ZoomSelectionModel getZoomSelectionModel() {
        return zoomModel;
    }

    public Selection getSelection() {
        return selection;
    }

    public DataTable getThemeData() {
        return themeData;
    }

    public SpringModel[] getThemeScopes() {
        return themeScopes;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isLanguageMenuVisible() {
        return languageMenuVisible;
    }

    public LegendSource getLegendSource() {
        return legendSource;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    /**
     * Also called by ReloadListener after each locale change, which re-merges the tables into the
     * same store. The language-specific table, e.g. "properties_de" for language "de", is merged
     * after the base table, and the language comes from the dispatcher rather than from the model.
     */
    void loadProperties(Database dataSource, ResourceManager dispatcher) {
        PropertyMap props = new PropertyMap();

        // first merge "properties" table
        DataTable propTable = dataSource.getTable("properties");
        if (propTable != null) {
            PropertyMap propProps = new PropertyMap(propTable);

            // merge all properties
            props.merge(propProps);
        }

        // then merge properties_{lang}
        propTable = dataSource.getTable("properties_" + dispatcher.getLanguage());
        if (propTable != null) {
            PropertyMap propProps = new PropertyMap(propTable);

            // merge all properties
            props.merge(propProps);
        }

        // now use new properties
        properties.merge(props);
    }

    /**
     * Resolves a dataset in two steps: a table named exactly by the key, then a table named by the
     * property "com.daltevex.GenericOScope.GenericDatasetModel.<key>Filename". For key "geo" that
     * is "...GenericDatasetModel.geoFilename". If neither exists it returns null, which every
     * caller treats as "view absent".
     */
    private DataTable loadDataset(final Database dataSource, final String key) {

        // look for the key in the datasource
        if (dataSource.getTable(key) != null) {
            return dataSource.getTable(key);
        }

        // look for the key in the properties
        String filenameKey = "com.daltevex.GenericOScope.GenericDatasetModel." + key + "Filename";
        if (properties.contains(filenameKey)) {
            // The property value is used directly as the table name; if that table is missing,
            // getTable's result is returned unchanged.
            return dataSource.getTable(properties.get(filenameKey));
        }

        return null;
    }

    /**
     * Returns a setting from the properties. The plain setting
     * name is looked up first, then the same name prefixed with
     * the generic dataset model key; if neither exists, the
     * given default is returned.
     *
     * @param name setting name
     * @param defVal default value
     *
     * @return setting value
     */
    private Object getSetting(String name, Object defVal) {
        // For name "projectionWidth" this checks "projectionWidth" first, so a plain key wins over
        // "com.daltevex.GenericOScope.GenericDatasetModel.projectionWidth".
        String dsName = "com.daltevex.GenericOScope.GenericDatasetModel." + name;
        if (properties.contains(name)) {
            return properties.get(name);
        }
        if (properties.contains(dsName)) {
            return properties.get(dsName);
        }
        return defVal;
    }

    public void dispose() {
        // Only unregisters the locale listener; after this, language changes no longer re-merge
        // properties, and the models built in the constructor stay reachable through the getters.
        dispatcher.removeListener(listener);
    }
}
