/*
 * Builds the shared view models for one session over a single data table. It creates a visibility
 * filter, a bit selection, a probe selection, a four-colour set with its colour map and a recency
 * permutation, then passes those same instances to the parallel-axis, table and list view models.
 * One constructor reads parallel groups and list filters from an XML element. The other derives
 * one "General" parallel group from every matrix column and a list filter for each String column.
 * Each view's layout is first assembled as rows of a SimpleDataTable and then handed to its model.
 */
package com.daltevex.application.info.session;

import com.daltevex.settings.properties.PropertyStore;
import com.daltevex.application.info.data.v3.gis.GisModel;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colormap.DefaultColorMap;
import com.daltevex.application.info.scope.v3.colorset.ArrayColorSet;
import com.daltevex.application.info.scope.v3.colorset.ColorSet;
import com.daltevex.application.info.scope.v3.selection.BitSelectionModel;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.filter.VisibilityFilter;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.binding.HighlightBinder;
import com.daltevex.application.info.scope.v3.legend.LegendSource;
import com.daltevex.application.info.scope.v3.list.ListDataModel;
import com.daltevex.application.info.scope.v3.list.ListModel;
import com.daltevex.application.info.scope.v3.list.DefaultListDataModel;
import com.daltevex.application.info.scope.v3.list.ListViewFactory;
import com.daltevex.application.info.scope.v3.parallel.ParallelAxisModel;
import com.daltevex.application.info.scope.v3.parallel.ParallelConfig;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.probe.DefaultSelection;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.application.info.scope.v3.table.ScopeColumnModel;
import com.daltevex.application.info.scope.v3.table.ScopeColumns;
import com.daltevex.application.info.scope.v3.zoom.ZoomController;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.DataModel;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.array.ArrayModel;
import com.daltevex.data.array.SimpleArrayModel;
import com.daltevex.data.column.Column;
import com.daltevex.data.matrix.DefaultMatrixModel;
import com.daltevex.data.matrix.MatrixLoader;
import com.daltevex.data.matrix.MatrixModel;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.format.ColorParser;
import com.daltevex.i18n.ResourceManager;
import com.daltevex.color.DefaultPalette;
import com.daltevex.color.Palette;
import com.daltevex.soom.lens.zoom.selection.ZoomSelectionModel;

import java.awt.Color;

import javax.swing.ImageIcon;

import nu.xom.Element;
import nu.xom.Elements;

public class ScopeInfoModel implements DataContext {

    private final DataModel data;
    private final MatrixModel matrix;
    private final PropertyStore properties;
    /**
     * Created at field initialisation, before either constructor body runs, so it is ready to hand
     * to DefaultListDataModel.
     */
    private final ListModel listModel = new ListViewFactory();
    private final ColumnModel filterModel;
    private final SelectionModel selectionModel;
    private final ColorSet colorSet;
    private final Permutation permutation;
    private final ColorMap colorMap;
    private final ParallelConfig parallelView;
    private final ScopeColumns tableView;
    /**
     * Both constructors point this at tableView, so the export view is the table view.
     */
    private final ScopeColumns defaultView;
    private final ListDataModel listView;
    private final Selection selection;
    private final LegendSource legendSource;

    private static final Palette defaultColors = new DefaultPalette();
    private static final ArrayModel emptyArrayModel = new SimpleArrayModel();

    /**
     * root must be non-null. Expected shape: a Parallel child whose Group children carry label,
     * color and collapsed and contain one element per axis with name and optional label, min and
     * max; and a Lists child whose children each carry the name of a column in data.
     */
    public ScopeInfoModel(ResourceManager provider, DataModel data, Element root) {
        properties = provider.getSettings();
        this.data = data;
        matrix = new DefaultMatrixModel(data);
        filterModel = new VisibilityFilter(data);
        selectionModel = new BitSelectionModel(data);
        selection = new DefaultSelection();

        Color[] colors = null;

        colors = new Color[] {
                new Color(240, 192, 0),
                new Color(166, 216, 255),
                new Color(0, 220, 0),
                new Color(224, 102, 255),
        };


        // The four colours above form the colour set whose palette the colour map uses.
        colorSet = new ArrayColorSet(colors);
        // Needs filterModel and colorSet first, so this must follow their construction.
        colorMap = new DefaultColorMap(data, filterModel, colorSet.getPalette(), properties, 3);
        // Sized from the row count data has at this point.
        permutation = new RecencyPermutation(data.getRowCount());
        // Built only for its effect of tying filterModel to selection; the instance itself is
        // not kept.
        new HighlightBinder(filterModel, selection);

        // Parallel model from xml
        final SimpleDataTable parallelData = new SimpleDataTable();
        // Without a Parallel element the table stays empty and the parallel view has no axes.
        Element parallel = root.getFirstChildElement("Parallel");
        if (parallel != null) {
            Elements groups = parallel.getChildElements();
            for (int i = 0; i < groups.size(); i++) {
                final Element group = groups.get(i);
                // Only Group children are read, but inside a Group every child element becomes an
                // axis, whatever its name.
                if (group.getLocalName().equals("Group")) {
                    final String headerName = group.getAttributeValue("label");
                    final Color color = ColorParser.parse(group.getAttributeValue("color"));
                    // Absent, or anything other than "true" in any case, gives false, so groups
                    // start expanded unless the XML says otherwise.
                    final Boolean collapsed = Boolean.valueOf(group.getAttributeValue("collapsed"));
                    Elements children = group.getChildElements();
                    for (int j = 0; j < children.size(); j++) {
                        final Element child = children.get(j);
                        final String columnName = child.getAttributeValue("name");
                        String label = child.getAttributeValue("label");
                        if (label == null)
                            label = columnName;
                        // Missing bounds stay null; text that is not a number throws
                        // NumberFormatException out of the constructor.
                        final Double min = child.getAttributeValue("min") != null ? Double.parseDouble(child.getAttributeValue("min")) : null;
                        final Double max = child.getAttributeValue("max") != null ? Double.parseDouble(child.getAttributeValue("max")) : null;
                        final String[] names = {"HeaderName", "Header", "Color", "ColumnName", "ColumnTitle", "Unit", "Collapsed", "Min", "Max"};
                        final Class<?>[] classes = {String.class, RGBColorModel.class, String.class, String.class, String.class, Boolean.class, Double.class, Double.class};
                        // Each axis row repeats the group label in both header fields and carries
                        // the group colour, the column name and its label, no unit, the collapsed
                        // flag and the optional bounds.
                        final Object[] values = {headerName, headerName, new RGBColorModel(color), columnName, label, null, collapsed, min, max};
                        parallelData.addRow(new SimpleRow(values, classes, names));
                    }
                }
            }
        }
        // Gets the same colour map, selection, filter and permutation as the table and list views
        // built below.
        parallelView = new ParallelAxisModel(parallelData, matrix, data, colorMap, selectionModel, filterModel, permutation, selection, provider);

        // This constructor starts the table view with no column rows.
        final SimpleDataTable tableData = new SimpleDataTable();
        tableView = new ScopeColumnModel(tableData, data, colorMap, selectionModel, filterModel, permutation, selection, provider);
        defaultView = tableView;

        // List filters from xml, inside a horizontal container
        final SimpleDataTable listData = new SimpleDataTable();
        // The list layout is a flat row sequence: an opening "container" row with horizontal
        // layout, one "filter" row per column, then a closing "/container" row, which must come
        // after all filters.
        final String namesPrefix[] = new String[]{"Type", "ColumnName", "Label", "Layout", "Order"};
        final Class classesPrefix[] = new Class[]{String.class, String.class, String.class, String.class, String.class};
        final Object valuesPrefix[] = new Object[]{"container", null, null, "horizontal", null};
        listData.addRow(new SimpleRow(valuesPrefix, classesPrefix, namesPrefix));

        final Element tree = root.getFirstChildElement("Lists");
        if (tree != null) {
            final Elements groups = tree.getChildElements();
            for (int i = 0; i < groups.size(); i++) {
                final Element group = groups.get(i);
                final String name = group.getAttributeValue("name");
                // Name and label both come from the data column found by name, not from the XML;
                // every child of Lists is used, whatever its element name.
                final Column column = data.getColumn(data.getColumnIndex(name));
                final Object values[] = new Object[]{"filter", column.getName(), column.getName(), "proportional", "ascending"};
                listData.addRow(new SimpleRow(values, classesPrefix, namesPrefix));
            }
        }
        final Object valuesSuffix[] = new Object[]{"/container", null, null, "proportional", null};
        listData.addRow(new SimpleRow(valuesSuffix, classesPrefix, namesPrefix));
        listView = new DefaultListDataModel(listData, listModel, data, selectionModel, filterModel, selection, provider);
        legendSource = null;
    }

    /**
     * Used without an XML description: the matrix may come from a file, and the parallel axes,
     * table columns and list filters are derived from the columns.
     */
    public ScopeInfoModel(ResourceManager provider, DataModel data) {
        properties = provider.getSettings();
        this.data = data;
        // The key checked is the runtime class name plus ".matrixFilename"; for this class that is
        // "com.daltevex.application.info.session.ScopeInfoModel.matrixFilename", so a subclass
        // looks under its own name. Without the key, the matrix wraps data.
        if (properties.contains(getClass().getName() + "." + "matrixFilename")) {
            matrix = MatrixLoader.load(provider.getResource((String) properties.get(getClass(), "matrixFilename", null)));
        } else {
            matrix = new DefaultMatrixModel(data);
        }
        filterModel = new VisibilityFilter(data);
        selectionModel = new BitSelectionModel(data);
        selection = new DefaultSelection();

        Color[] colors = null;

        colors = new Color[]{
                new Color(240, 192, 0),
                new Color(166, 216, 255),
                new Color(0, 220, 0),
                new Color(224, 102, 255),
        };

        colorSet = new ArrayColorSet(colors);
        // Same order constraint as in the XML constructor: filterModel and colorSet must exist
        // first.
        colorMap = new DefaultColorMap(data, filterModel, colorSet.getPalette(), properties, 3);
        permutation = new RecencyPermutation(data.getRowCount());
        new HighlightBinder(filterModel, selection);

        // Standard parallel
        final SimpleDataTable parallelData = new SimpleDataTable();
        // Iterates the matrix, not data, so with a loaded matrix file the axes follow that file's
        // columns. Every axis goes into one expanded "General" group with a fixed colour and no
        // bounds.
        for (int i = 0; i < matrix.getColumnCount(); i++) {
            final String[] names = {"HeaderName", "Header", "Color", "ColumnName", "ColumnTitle", "Unit", "Collapsed", "Min", "Max"};
            final Class<?>[] classes = {String.class, RGBColorModel.class, String.class, String.class, String.class, Boolean.class, Double.class, Double.class};
            final Column column = matrix.getColumn(i);
            final Object[] values = {"General", "General", new RGBColorModel(184, 184, 112), column.getName(), column.getName(), null, new Boolean(false), null, null};
            parallelData.addRow(new SimpleRow(values, classes, names));
        }
        parallelView = new ParallelAxisModel(parallelData, matrix, data, colorMap, selectionModel, filterModel, permutation, selection, provider);


        // Standard table
        final SimpleDataTable tableData = new SimpleDataTable();
        // One column row per data column, laid out like the parallel rows, so the table lists
        // every column in data order.
        for (int i = 0; i < data.getColumnCount(); i++) {
            final String[] names = {"HeaderName", "Header", "Color", "ColumnName", "ColumnTitle", "Unit", "Collapsed", "Min", "Max"};
            final Class<?>[] classes = {String.class, RGBColorModel.class, String.class, String.class, String.class, Boolean.class, Double.class, Double.class};
            final Column column = data.getColumn(i);
            final Object[] values = {"General", "General", new RGBColorModel(184, 184, 112), column.getName(), column.getName(), null, new Boolean(false), null, null};
            tableData.addRow(new SimpleRow(values, classes, names));
        }
        tableView = new ScopeColumnModel(tableData, data, colorMap, selectionModel, filterModel, permutation, selection, provider);
        defaultView = tableView;

        // List filters for the text columns, inside a horizontal container
        final SimpleDataTable listData = new SimpleDataTable();
        final String namesPrefix[] = new String[]{"Type", "ColumnName", "Label", "Layout", "Order"};
        final Class classesPrefix[] = new Class[]{String.class, String.class, String.class, String.class, String.class};
        final Object valuesPrefix[] = new Object[]{"container", null, null, "horizontal", null};
        listData.addRow(new SimpleRow(valuesPrefix, classesPrefix, namesPrefix));

        for (int i = 0; i < data.getColumnCount(); i++) {
            final Column column = data.getColumn(i);
            // Only columns whose type is String or a subtype get a list filter. Example: String
            // passes; Double fails the Number test; Object fails because
            // String.class.isAssignableFrom(Object.class) is false.
            if (!Number.class.isAssignableFrom(column.getType()) && String.class.isAssignableFrom(column.getType())) {
                final Object values[] = new Object[]{"filter", column.getName(), column.getName(), "proportional", "ascending"};
                listData.addRow(new SimpleRow(values, classesPrefix, namesPrefix));
            }
        }

        final Object valuesSuffix[] = new Object[]{"/container", null, null, "proportional", null};
        listData.addRow(new SimpleRow(valuesSuffix, classesPrefix, namesPrefix));
        listView = new DefaultListDataModel(listData, listModel, data, selectionModel, filterModel, selection, provider);
        legendSource = null;
    }

    public DataModel getRawData() {
        return data;
    }

    public MatrixModel getDataModel() {
        return matrix;
    }

    /**
     * There is no spring projection here. This getter and the zoom, theme, geo, GIS,
     * zoom-selection and icon getters below all return null, so callers must accept null.
     */
    public SpringModel getSammonScope() {
        return null;
    }

    public ListModel getListModel() {
        return listModel;
    }

    public ColumnModel getColumnModel() {
        return filterModel;
    }

    public SelectionModel getSelectionModel() {
        return selectionModel;
    }

    public ZoomController getZoomController() {
        return null;
    }

    public ColorSet getColorModel() {
        return colorSet;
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

    /**
     * Returns the same object as getTableView, so column changes made for the table also shape the
     * export.
     */
    public ScopeColumns getExportView() {
        return defaultView;
    }

    public ListDataModel getListView() {
        return listView;
    }

    public Selection getSelection() {
        return selection;
    }

    public DataModel getThemeData() {
        return null;
    }

    public SpringModel[] getThemeScopes() {
        return null;
    }

    public GeoModel getGeoModel() {
        return null;
    }

    public GisModel getGisModel() {
        return null;
    }

    public ZoomSelectionModel getZoomSelectionModel() {
        return null;
    }

    /**
     * No default: returns null when no language is stored, unlike the "en" fallback in
     * SimpleInfoModel.
     */
    public String getLanguage() {
        return (String) properties.get(this.getClass(), "language", null);
    }

    /**
     * Defaults to true when unset, where SimpleInfoModel defaults its language-menu flag to false.
     */
    public boolean isLanguageMenuVisible() {
        return (Boolean) properties.get(this.getClass(), "languageMenu", Boolean.TRUE);
    }

    /**
     * Nothing here holds resources to release, so this is empty.
     */
    public void dispose() {
    }

    /**
     * Both constructors set legendSource to null, so this always returns null.
     */
    public LegendSource getLegendSource() {
        return legendSource;
    }

    public ImageIcon getIcon() {
        return null;
    }
}
