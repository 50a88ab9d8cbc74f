/*
 * Builds a list of displayable columns from a configuration table in which each row describes one
 * column, with a source table holding the data. For each column it provides a title, a format and
 * an optional heat or range renderer. The constructor resolves configuration fields by name and
 * matches each row's ColumnName against the source's columns. It keeps only matched rows, in
 * order, and works out formats and renderers in advance for each configuration row. The getters
 * take a displayed column index and translate it through rows, then dataIndices. A locale listener
 * rewrites the title and header indices and notifies ColumnEventListeners.
 */
package com.daltevex.application.info.scope.v3.table;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.slider.model.RangeSliderModel;
import com.daltevex.data.DataTable;
import com.daltevex.util.format.SymbolFormat;
import com.daltevex.util.format.VectorFormat;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Vector;

import javax.swing.table.TableCellRenderer;

public class ScopeColumnModel implements ScopeColumns {
    private final DataTable data;
    private final DataTable sourceData;
    /**
     * For each configuration row, the index of the source column with a matching name, or -1 when
     * the source has none. The array is sized for every configuration row, matched or not.
     */
    private final int[] dataIndices;
    /**
     * Per column, its configuration row: the rows whose key the source has, in their order.
     */
    private final int[] rows;
    /**
     * Number of configuration rows matched in the source; it is set once in the constructor and
     * equals rows.length.
     */
    private int columnCount;
    private int lastColumn;

    private final int columnKeyIndex;
    /**
     * Index of the localized title field; it is not final because ColumnConfigListener rewrites
     * it, and headerIndex too, on each locale change.
     */
    int titleIndex;
    private final int unitIndex;
    int headerIndex;
    private final int headerNameIndex;
    private final int colorIndex;
    private final int scaleIndex;
    private final int collapsedIndex;
    private final int minIndex;
    private final int maxIndex;

    private final int formatIndex;
    private final int patternIndex;
    private final int rendererIndex;
    /**
     * Indexed by configuration row, not by displayed column, so getFormat and getRenderer
     * translate through rows first. Null means the column has no format or renderer.
     */
    private final Format[] formats;
    private final TableCellRenderer[] renderers;

    /**
     * ColumnEventListeners, which fireEvent notifies in the order they were added.
     */
    private final Vector listeners;

    private final ColorMap colorProvider;
    private final SelectionModel selectionModel;
    private final ColumnModel filterProvider;
    private final Permutation permutation;
    private final Selection focusModel;
    
    private final RangeSliderModel[] sliders;
    private final com.daltevex.button.ButtonModel[] buttons;

    public ScopeColumnModel(DataTable data, DataTable sourceData, ColorMap colorProvider, SelectionModel selectionModel, ColumnModel filterProvider,
                            Permutation permutation, Selection focusModel,
                            com.daltevex.locale.LocaleModel resources) {

        this.data = data;
        this.listeners = new Vector();

        scaleIndex = data.getColumnIndex("Scale");
        if (scaleIndex == -1) {
            this.sourceData = sourceData;
        } else {
            this.sourceData = sourceData;
        }

        this.colorProvider = colorProvider;
        this.selectionModel = selectionModel;
        this.filterProvider = filterProvider;
        this.permutation = permutation;
        this.focusModel = focusModel;

        columnKeyIndex = data.getColumnIndex("ColumnName");
        titleIndex = data.getLocalizedColumnIndex("ColumnTitle", resources.getLocale());

        unitIndex = data.getColumnIndex("Unit");

        headerNameIndex = data.getColumnIndex("HeaderName");
        headerIndex = data.getLocalizedColumnIndex("Header", resources.getLocale());

        colorIndex = data.getColumnIndex("Color");

        minIndex = data.getColumnIndex("Min");
        maxIndex = data.getColumnIndex("Max");
        collapsedIndex = data.getColumnIndex("Collapsed");

        formatIndex = data.getColumnIndex("Format");
        patternIndex = data.getColumnIndex("Pattern");
        rendererIndex = data.getColumnIndex("Renderer");

        // This registration makes titles and headers follow later locale changes without further
        // calls from the owner.
        ColumnConfigListener columnConfigListener = new ColumnConfigListener(this, data, resources);
        resources.addListener(columnConfigListener);

        columnCount = 0;
        // The first pass only counts matches so that rows can be sized exactly. An unmatched key
        // is reported on standard error and left out.
        for (int columnIndex = 0; columnIndex < data.getRowCount(); columnIndex++) {
            if (sourceData.getColumnIndex(getColumnKey(columnIndex)) != -1) {
                columnCount++;
            } else {
                System.err.println("Did not find " + getColumnKey(columnIndex));
            }
        }
        lastColumn = columnCount - 1;

        dataIndices = new int[data.getRowCount()];
        for (int columnIndex = 0; columnIndex < data.getRowCount(); columnIndex++) {
            dataIndices[columnIndex] = sourceData.getColumnIndex(getColumnKey(columnIndex));
        }
        // Packs the matched configuration rows in order. With keys A, B and C, and B missing from
        // the source, dataIndices is [a, -1, c] and rows is [0, 2], so displayed column 1 reads
        // configuration row 2.
        rows = new int[columnCount];
        for (int columnIndex = 0, column = 0; columnIndex < data.getRowCount(); columnIndex++) {
            if (dataIndices[columnIndex] != -1) {
                rows[column++] = columnIndex;
            }
        }

        sliders = new RangeSliderModel[data.getRowCount()];
        buttons = new com.daltevex.button.ButtonModel[data.getRowCount()];

        formats = new Format[data.getRowCount()];
        for (int columnIndex = 0; columnIndex < data.getRowCount(); columnIndex++) {

            buttons[columnIndex] = new com.daltevex.button.DefaultButtonModel();

            // The Format value chooses which parser is built from the Pattern value: decimal,
            // symbol, sequence or vector. A null or unknown value, or a table without a Format
            // field, gives no format.
            if (formatIndex >= 0) {
                Object rawType = data.getValueAt(columnIndex, formatIndex);

                if (rawType == null) {
                    formats[columnIndex] = null;
                } else if (rawType.equals("decimal")) {
                    String rawPattern = (String) data.getValueAt(columnIndex, patternIndex);
                    formats[columnIndex] = new DecimalFormat(rawPattern);
                } else if (rawType.equals("symbol")) {
                    String rawPattern = (String) data.getValueAt(columnIndex, patternIndex);
                    formats[columnIndex] = new SymbolFormat(rawPattern);
                } else if (rawType.equals("sequence")) {
                    String rawPattern = (String) data.getValueAt(columnIndex, patternIndex);
                    formats[columnIndex] = new com.daltevex.util.format.SequenceFormat(rawPattern);
                } else if (rawType.equals("vector")) {
                    String rawPattern = (String) data.getValueAt(columnIndex, patternIndex);
                    formats[columnIndex] = new VectorFormat(rawPattern);
                } else {
                    formats[columnIndex] = null;
                }
            } else {
                formats[columnIndex] = null;
            }
        }

        renderers = new TableCellRenderer[data.getRowCount()];
        for (int columnIndex = 0; columnIndex < data.getRowCount(); columnIndex++) {

            // A row without a matching source column is no column, so it gets no renderer.
            if (rendererIndex >= 0 && dataIndices[columnIndex] != -1) {
                Object rawRenderer = data.getValueAt(columnIndex, rendererIndex);

                if (rawRenderer == null) {
                    renderers[columnIndex] = null;
                } else {

                    Number min = null;
                    if (minIndex >= 0) {
                        min = (Number) data.getValueAt(columnIndex, minIndex);
                    }
                    // No configured minimum: take the smallest numeric value of the source column
                    if (min == null) {
                        // The scan starts at Double.MAX_VALUE, and any Number below the current
                        // minimum replaces it. With source values 3, null, "x" and 7, min becomes
                        // 3 and the matching scan below gives max 7. With no numeric values, min
                        // stays Double.MAX_VALUE and max stays -Double.MAX_VALUE.
                        min = Double.MAX_VALUE;
                        for (int rowIndex = 0; rowIndex < sourceData.getRowCount(); rowIndex++) {
                            Object object = sourceData.getValueAt(rowIndex, dataIndices[columnIndex]);
                            if (object != null && object instanceof Number) {
                                Number number = (Number) object;
                                if (number.doubleValue() < min.doubleValue()) {
                                    min = number;
                                }
                            }
                        }
                    }


                    Number max = null;
                    if (maxIndex >= 0) {
                        max = (Number) data.getValueAt(columnIndex, maxIndex);
                    }
                    // No configured maximum: take the largest numeric value of the source column
                    if (max == null) {
                        max = -Double.MAX_VALUE;
                        for (int rowIndex = 0; rowIndex < sourceData.getRowCount(); rowIndex++) {
                            Object object = sourceData.getValueAt(rowIndex, dataIndices[columnIndex]);
                            if (object != null && object instanceof Number) {
                                Number number = (Number) object;
                                if (number.doubleValue() > max.doubleValue()) {
                                    max = number;
                                }
                            }
                        }
                    }

                    // Only heat and range create a renderer. Any other value leaves the slot at
                    // its default null, the same as a missing Renderer value.
                    if (rawRenderer.equals("heat")) {
                        GradientCellRenderer renderer = new GradientCellRenderer(colorProvider, selectionModel, filterProvider, this, focusModel, min.doubleValue(), max.doubleValue());
                        renderers[columnIndex] = renderer;
                    } else if (rawRenderer.equals("range")) {
                        BarCellRenderer renderer = new BarCellRenderer(colorProvider, selectionModel, filterProvider, this, focusModel, min.doubleValue(), max.doubleValue());
                        renderers[columnIndex] = renderer;
                    }
                }
            }
        }

        initialized = false;
    }

    /**
     * Gives ColumnConfigListener the ScopeColumns view of this model to put into the event it
     * fires.
     */
    final ScopeColumns asColumns() {
        return this;
    }

    /**
     * Takes a configuration row index, not a displayed column index, because the constructor calls
     * it before rows exists.
     */
    public Object getColumnKey(int columnIndex) {
        return data.getValueAt(columnIndex, columnKeyIndex);
    }

    /**
     * Uses two lookups: rows turns the displayed column into a configuration row, and dataIndices
     * turns that row into a source column.
     */
    public com.daltevex.data.column.Column getColumn(int columnIndex) {
        return sourceData.getColumn(dataIndices[rows[columnIndex]]);
    }

    /**
     * Counts only the configuration rows matched in the source, as columnCount does.
     */
    public int getColumnCount() {
        return rows.length;
    }

    public Format getFormat(int columnIndex) {
        return formats[rows[columnIndex]];
    }

    public TableCellRenderer getRenderer(int columnIndex) {
        return renderers[rows[columnIndex]];
    }

    /**
     * Reads through the current titleIndex, so after a locale change the same column returns its
     * title in the new language.
     */
    public String getColumnTitle(int columnIndex) {
        return (String) data.getValueAt(rows[columnIndex], titleIndex);
    }

    public void addListener(ColumnEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls each listener in turn on the caller's thread; if one throws, the later listeners are
     * not reached.
     */
    void fireEvent(ColumnEvent event) {
        for (int listenerIndex = 0; listenerIndex < listeners.size(); listenerIndex++) {
            ColumnEventListener listener = (ColumnEventListener) listeners.elementAt(listenerIndex);
            listener.onColumnsChanged(event);
        }
    }

    private boolean initialized;

}
