/*
 * Builds everything a parallel axis view reads through ParallelConfig from a configuration table
 * holding one row per axis. That covers per-row ranges, range sliders, buttons and formats,
 * connections between neighbouring rows, and groups formed by runs of equal header values. All of
 * it is computed once in the constructor, in this order: column indices, axis count, then per-row
 * range, scale, slider and format, then header groups, then connections between groups. Afterwards
 * only the title and header indices change, when HeaderUpdateListener reacts to a locale change
 * and calls notifyListeners.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.filter.slider.SliderFilterBinder;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.slider.DataRangeModel;
import com.daltevex.application.info.scope.v3.slider.RangeSlider;
import com.daltevex.button.ButtonModel;
import com.daltevex.button.DefaultButtonModel;
import com.daltevex.color.ColorModel;
import com.daltevex.data.DataTable;
import com.daltevex.data.column.Column;
import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.series.BufferedDataSeries;
import com.daltevex.data.column.numeric.NumericColumn;
import com.daltevex.data.source.series.TransformedDataSeries;
import com.daltevex.data.source.series.transform.Exp10Transform;
import com.daltevex.data.source.series.transform.ExpTransform;
import com.daltevex.data.source.series.transform.Log1pTransform;
import com.daltevex.data.source.series.transform.LogTransform;
import com.daltevex.data.source.series.transform.Transform;
import com.daltevex.i18n.LanguageModel;
import com.daltevex.util.format.SequenceFormat;
import com.daltevex.util.format.SymbolFormat;
import com.daltevex.util.format.VectorFormat;
import com.daltevex.util.range.DefaultRange;
import com.daltevex.util.range.Range;
import com.daltevex.util.range.StdDevRange;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Vector;

/**
 * A view of an existing table.
 *
 */
public class ParallelAxisModel implements ParallelConfig {

    /**
     * Ranges for each axis.
     */
    private final Range[] ranges;

    /**
     * One slider per table row, indexed like ranges. Neighbouring sliders also supply the columns
     * and bounds of each entry in connections.
     */
    private final DataRangeModel[] sliders;

    /**
     * Connections between axis.
     */
    private final ParallelModel[] connections;

    /**
     * Connections between groups of axis.
     */
    private final ParallelModel[] groupConnections;

    private final ButtonModel[] buttons;

    private final DataTable table;
    private final DataSource dataSource;
    private final ColorMap colorMap;
    private final SelectionModel selectionModel;
    private final ColumnModel columnModel;
    private final Permutation permutation;
    private final Selection selection;

    /**
     * The number of columns found in the data source.
     */
    private int axisCount;

    /**
     * The number of layers between adjacent axis.
     */
    private int layerCount;

    /**
     * Column name index.
     */
    private final int columnNameIndex;

    /**
     * Axis title index.
     */
    int titleIndex;

    /**
     * Axis unit index.
     */
    private final int unitIndex;

    /**
     * Header index.
     */
    int headerIndex;

    /**
     * Header name index.
     */
    private final int headerNameIndex;

    /**
     * Axis color index.
     */
    private final int colorIndex;

    /**
     * Column holding each row's scale name. When the table lacks it (-1), no row is transformed.
     */
    private final int scaleIndex;

    /**
     * Min Max index.
     */
    private final int minmaxIndex;

    /**
     * Min index.
     */
    private final int minIndex;

    /**
     * Max index.
     */
    private final int maxIndex;

    private final int collapsedIndex;

    /**
     * When this is -1 or a row's cell is empty, that row gets the "#0.00" format.
     */
    private final int formatIndex;

    /**
     * Read only for rows whose format type is decimal, symbol, sequence or vector.
     */
    private final int patternIndex;

    /**
     * Data indices.
     */
    private final int[] dataIndices;

    /**
     * Number of header groups.
     */
    private int groupCount;

    /**
     * Header titles for axis groups.
     */
    private final String[] groupHeaders;

    /**
     * Number of axis in each group.
     */
    private final int[] groupSizes;

    /**
     * A group's range starts as its first row's range and is joined with each later row's range.
     */
    private final Range[] groupRanges;
    private final ButtonModel[] groupButtons;

    private final boolean[] collapsed;

    private final Format[] formats;

    /**
     * Holds PairListener entries, called in the order they were added by notifyListeners.
     */
    private final Vector listeners;

    /**
     * Each table row names a column key. dataSource supplies the numeric series for that key, and
     * dataBinding supplies a column under the same key that is handed to the slider.
     */
    public ParallelAxisModel(
            final DataTable table,
            final DataSource dataSource,
            final DataTable dataBinding,
            final ColorMap colorMap,
            final SelectionModel selectionModel,
            final ColumnModel columnModel,
            final Permutation permutation,
            final Selection selection,
            final LanguageModel notifier) {
        this.table = table;
        this.dataSource = dataSource;
        this.listeners = new Vector();

        this.colorMap = colorMap;
        this.selectionModel = selectionModel;
        this.columnModel = columnModel;
        this.permutation = permutation;
        this.selection = selection;

        // The Unit, Minmax, Min, Max, Scale and Format lookups are checked against -1 below, so
        // those columns may be absent from the table.
        columnNameIndex = table.getColumnIndex("ColumnName");
        // Title and header indices depend on the current locale, and they are the two fields
        // HeaderUpdateListener rewrites.
        titleIndex = table.getLocalizedColumnIndex("ColumnTitle", notifier.getLocale());
        unitIndex = table.getColumnIndex("Unit");
        headerNameIndex = table.getColumnIndex("HeaderName");
        headerIndex = table.getLocalizedColumnIndex("Header", notifier.getLocale());
        colorIndex = table.getColumnIndex("Color");
        minmaxIndex = table.getColumnIndex("Minmax");
        minIndex = table.getColumnIndex("Min");
        maxIndex = table.getColumnIndex("Max");
        collapsedIndex = table.getColumnIndex("Collapsed");
        formatIndex = table.getColumnIndex("Format");
        patternIndex = table.getColumnIndex("Pattern");
        scaleIndex = table.getColumnIndex("Scale");

        // Subscribe to header events
        notifier.addListener(new HeaderUpdateListener(this, this.table, notifier));

        // Count columns
        axisCount = 0;
        // A row whose key is missing from the data source is reported on standard error and not
        // counted. The per-row arrays below are still sized by the full row count.
        for (int i = 0; i < table.getRowCount(); i++) {
            if (getDataSource().getColumnIndex(getColumnKey(i)) != -1) {
                axisCount++;
            } else {
                System.err.println("Did not find " + getColumnKey(i));
            }
        }

        // With 5 rows and one unknown key, axisCount is 4 and layerCount is 3. The max keeps the
        // value at 0 rather than -1 when no key is found.
        layerCount = Math.max(0, axisCount - 1);
        // A row whose key is not found stores -1 here.
        dataIndices = new int[table.getRowCount()];
        for (int i = 0; i < table.getRowCount(); i++) {
            dataIndices[i] = getDataSource().getColumnIndex(getColumnKey(i));
        }

        collapsed = new boolean[table.getRowCount()];

        ranges = new Range[table.getRowCount()];
        sliders = new DataRangeModel[table.getRowCount()];
        buttons = new ButtonModel[table.getRowCount()];
        formats = new Format[table.getRowCount()];

        // There is one entry per adjacent row pair; the max gives a zero-length array for an empty
        // table.
        connections = new ParallelModel[Math.max(0, table.getRowCount() - 1)];

        for (int i = 0; i < table.getRowCount(); i++) {
            // create a range model with initial values
            Range range;

            // A Minmax cell equal to "stddev" takes precedence. Otherwise, without both Min and
            // Max columns, the range is derived from the data.
            if (minmaxIndex != -1 && "stddev".equals(table.getValueAt(i, minmaxIndex))) {
                range = new StdDevRange(getDataSource(), getColumnKey(i));

            } else if (minIndex == -1 || maxIndex == -1) {
                range = new DefaultRange(getDataSource(), getColumnKey(i));
            } else {
                double min, max;
                // A missing Min or Max cell counts as 0.0, and a 0.0 to 0.0 pair is read as
                // automatic. A pair of 0 and 10 gives a fixed range from 0 to 10.
                if (table.hasValue(i, minIndex) && table.hasValue(i, maxIndex)) {
                    // These cells must hold Number values for the casts to succeed.
                    min = ((Number) table.getValueAt(i, minIndex)).doubleValue();
                    max = ((Number) table.getValueAt(i, maxIndex)).doubleValue();
                } else {
                    min = 0.0;
                    max = 0.0;
                }
                if (min == 0.0 && max == 0.0) {
                    // Auto min-max
                    range = new DefaultRange(getDataSource(), getColumnKey(i));
                } else {
                    // User defined min-max
                    range = new DefaultRange(min, max);
                }
            }
            ranges[i] = range;

            // Both lookups use the row's key. The raw numeric series comes from dataSource and the
            // slider's extra column from dataBinding.
            NumericColumn dataSeries = dataSource.getSeries(dataSource.getColumnIndex(getColumnKey(i)));
            Column dataSeries2 = dataBinding.getColumn(dataBinding.getColumnIndex(getColumnKey(i)));
            NumericColumn dataSeriesTransformed = dataSeries;
            Transform transformModel = null;
            // Scale
            if (scaleIndex != -1 && table.hasValue(i, scaleIndex)) {
                // "normal", an unrecognised name or an empty cell all leave transformModel null,
                // so the series and range stay raw.
                String scale = ((String) table.getValueAt(i, scaleIndex));
                if ("normal".equals(scale)) {
                    dataSeriesTransformed = dataSeries;
                } else if ("ln(1 + x)".equals(scale)) {
                    transformModel = new Log1pTransform();
                } else if ("log".equals(scale)) {
                    transformModel = new LogTransform();
                } else if ("exp".equals(scale)) {
                    transformModel = new ExpTransform();
                } else if ("exp10".equals(scale)) {
                    transformModel = new Exp10Transform();
                }
                if (transformModel != null) {
                    // The range endpoints go through the same transform as the series, so
                    // ranges[i] is in transformed units: with transform f, a range from a to b
                    // becomes f(a) to f(b).
                    dataSeriesTransformed = new BufferedDataSeries(
                            new TransformedDataSeries(dataSeries, transformModel));
                    double transformedMin = transformModel.apply(range.getStart());
                    double transformedMax = transformModel.apply(range.getEnd());
                    range = new DefaultRange(transformedMin, transformedMax);
                    ranges[i] = range;
                }
            }

            // The slider gets both the raw and the transformed series, the range that may have
            // been transformed, and the transform, which is null for untransformed rows.
            sliders[i] = new RangeSlider(dataSeries, dataSeriesTransformed, dataSeries2, ranges[i], transformModel);
            // The binder receives the column model, the transformed series and this slider; the
            // instance itself is not kept.
            new SliderFilterBinder(columnModel, dataSeriesTransformed, sliders[i], true);
            buttons[i] = new DefaultButtonModel();

            // Format
            if (formatIndex >= 0 && table.hasValue(i, formatIndex)) {
                // The pattern is read from the Pattern column only for the four named types. For
                // example, "decimal" with pattern "0.0" formats 2.345 as "2.3".
                Object formatType = table.getValueAt(i, formatIndex);
                if (formatType.equals("decimal")) {
                    String pattern = (String) table.getValueAt(i, patternIndex);
                    formats[i] = new DecimalFormat(pattern);
                } else if (formatType.equals("symbol")) {
                    String pattern = (String) table.getValueAt(i, patternIndex);
                    formats[i] = new SymbolFormat(pattern);
                } else if (formatType.equals("sequence")) {
                    String pattern = (String) table.getValueAt(i, patternIndex);
                    formats[i] = new SequenceFormat(pattern);
                } else if (formatType.equals("vector")) {
                    String pattern = (String) table.getValueAt(i, patternIndex);
                    formats[i] = new VectorFormat(pattern);
                } else {
                    // An unrecognised type falls back to "###0.00" and an absent type to "#0.00";
                    // both show two decimals, so 0.5 becomes "0.50".
                    formats[i] = new DecimalFormat("###0.00");
                }
            } else {
                formats[i] = new DecimalFormat("#0.00");
            }

            // Row i completes the connection to row i - 1, so connections[k] joins rows k and k +
            // 1. Each side's bounds are new ranges built from the slider's min and max as read at
            // this moment.
            if (i > 0) {
                DataRangeModel leftSide = sliders[i - 1];
                DataRangeModel rightSide = sliders[i];
                DefaultRange leftRange = new DefaultRange(leftSide.getMin(), leftSide.getMax());
                DefaultRange rightRange = new DefaultRange(rightSide.getMin(), rightSide.getMax());

                connections[i - 1] = new AxisConnection(
                        leftSide.getSecondaryDataSet(),
                        rightSide.getSecondaryDataSet(),
                        leftRange,
                        rightRange);
            }
        }

        Object header = null;

        // Count headers
        groupCount = 0;
        // A group is a run of consecutive rows with equal Header values, so headers A, A, B, A
        // give three groups of sizes 2, 1 and 1. A row whose header cell is null starts a new
        // group, and so does the row after it.
        for (int i = 0; i < table.getRowCount(); i++) {
            Object nextHeader = table.getValueAt(i, headerIndex);
            if (header == null || !header.equals(nextHeader)) {
                header = nextHeader;
                groupCount++;
            }
        }

        int pos = -1;
        header = null;
        groupHeaders = new String[groupCount];
        groupSizes = new int[groupCount];
        groupRanges = new Range[groupCount];
        groupButtons = new ButtonModel[groupCount];


        // This pass repeats the same run test as the count above, so pos ends at groupCount - 1
        // and every slot of the group arrays is filled.
        for (int i = 0; i < table.getRowCount(); i++) {
            Object nextHeader = table.getValueAt(i, headerIndex);

            if (header == null || !header.equals(nextHeader)) {
                // new header
                header = nextHeader;
                pos++;
                groupHeaders[pos] = (String) header;
                groupRanges[pos] = ranges[i];
                groupButtons[pos] = new DefaultButtonModel();
                groupSizes[pos] = 1;
            } else {
                // inside same header
                groupSizes[pos]++;
                // Join ranges
                groupRanges[pos] = new DefaultRange(groupRanges[pos], ranges[i]);
            }
        }


        // Each group connection joins the first row of group i to the first row of group i + 1,
        // tracked by offset. For group sizes 2, 1 and 1 it joins rows 0 and 2, then rows 2 and 3.
        groupConnections = new ParallelModel[Math.max(0, getAxisGroupCount() - 1)];
        int offset = 0;
        for (int i = 0; i < getAxisGroupCount() - 1; i++) {
            groupConnections[i] = new AxisConnection(dataSource,
                                                     getColumnKey(offset),
                                                     getColumnKey(offset + getGroupSize(i)),
                                                     ranges[offset],
                                                     ranges[offset + getGroupSize(i)]);
            offset += getGroupSize(i);
        }
    }

    /**
     * Returns this object typed as the interface; HeaderUpdateListener puts it into the Pair it
     * sends.
     */
    final ParallelConfig getConfig() {
        return this;
    }

    /**
     * Reads the ColumnName cell, the key used to look rows up in both data sources.
     */
    private Object getColumnKey(int i) {
        return table.getValueAt(i, columnNameIndex);
    }

    public Format getFormat(int i) {
        return formats[i];
    }

    /**
     * Reads through the current titleIndex, so the result follows locale changes.
     */
    public String getTitle(int i) {
        return (String) table.getValueAt(i, titleIndex);
    }

    /**
     * Returns null when the table has no Unit column or the row's cell is empty.
     */
    public String getUnit(int i) {
        if (unitIndex != -1 && table.hasValue(i, unitIndex)) {
            return (String) table.getValueAt(i, unitIndex);
        } else {
            return null;
        }
    }

    /**
     * Gives the locale-following header for one row. getHeader instead returns the group title
     * cached at construction.
     */
    public String getHeaderTitle(int i) {
        return (String) table.getValueAt(i, headerIndex);
    }

    /**
     * Reads the HeaderName column; the ColumnName key is what getValue returns.
     */
    public String getColumnName(int i) {
        return (String) table.getValueAt(i, headerNameIndex);
    }

    public ColorModel getColor(int i) {
        return (ColorModel) table.getValueAt(i, colorIndex);
    }

    public ColorMap getColorMap() {
        return this.colorMap;
    }

    public SelectionModel getSelectionModel() {
        return this.selectionModel;
    }

    public ColumnModel getColumnModel() {
        return this.columnModel;
    }

    public Permutation getPermutation() {
        return this.permutation;
    }

    public Selection getSelection() {
        return this.selection;
    }

    /**
     * Counts only rows whose key exists in the data source, which can be fewer than the table
     * rows.
     */
    public int getAxisCount() {
        return axisCount;
    }

    public int getLayerCount() {
        return layerCount;
    }

    public Object getValue(int i) {
        return table.getValueAt(i, columnNameIndex);
    }

    public DataRangeModel getSlider(int i) {
        return sliders[i];
    }

    /**
     * Valid indices run from 0 to the row count minus 2.
     */
    public ParallelModel getConnection(int i) {
        return connections[i];
    }

    public ButtonModel getButton(int i) {
        return buttons[i];
    }

    public boolean isCollapsed(int i) {
        return collapsed[i];
    }

    public int getAxisGroupCount() {
        return groupCount;
    }

    public int getGroupSize(int i) {
        return groupSizes[i];
    }

    public ButtonModel getGroupButton(int i) {
        return groupButtons[i];
    }

    /**
     * Gives the group title read when the object was built; locale changes do not alter it.
     */
    public String getHeader(int i) {
        return groupHeaders[i];
    }

    /**
     * An axis is shown in full unless its Collapsed cell holds true; an empty cell shows it.
     */
    public boolean isVisible(int row) {
        return !Boolean.TRUE.equals(table.getValueAt(row, collapsedIndex));
    }

    /**
     * Goes over all table rows, one slider per row, and takes each range back to its bounds.
     */
    public void fireChanged() {
        for (int i = 0; i < table.getRowCount(); i++) {
            sliders[i].clampToBounds(this);
        }
    }

    public void addListener(PairListener listener) {
        listeners.add(listener);
    }

    private DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Listeners run in the order they were added, on the caller's thread.
     */
    void notifyListeners(Pair pair) {
        for (int i = 0; i < listeners.size(); i++) {
            ((PairListener)listeners.elementAt(i)).accept(pair);
        }
    }
}
