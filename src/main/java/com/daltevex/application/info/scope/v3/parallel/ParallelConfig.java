/*
 * Read interface for a parallel axis view, implemented by ParallelAxisModel, which returns itself
 * from getConfig and passes itself along in locale-change notifications. In that implementation,
 * per-axis methods take a configuration table row, and group methods take a group number from 0 to
 * getAxisGroupCount() - 1. getConnection(i) joins rows i and i + 1.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.application.info.scope.v3.slider.DataRangeModel;
import com.daltevex.button.ButtonModel;
import com.daltevex.color.ColorModel;

import java.text.Format;

public interface ParallelConfig {

    ColorMap getColorMap();

    SelectionModel getSelectionModel();

    ColumnModel getColumnModel();

    Permutation getPermutation();

    Selection getSelection();

    int getAxisCount();

    int getLayerCount();

    Object getValue(int row);

    String getTitle(int row);

    DataRangeModel getSlider(int i);

    ParallelModel getConnection(int i);

    ButtonModel getButton(int i);

    ColorModel getColor(int i);

    /**
     * isCollapsed reads a per-row array, while isVisible reads the table's Collapsed cell; the two
     * are answered separately.
     */
    boolean isCollapsed(int i);

    int getAxisGroupCount();

    int getGroupSize(int i);

    ButtonModel getGroupButton(int i);

    String getHeader(int i);

    /**
     * Takes every slider's range back to its whole bounds, with the model as the source.
     */
    void fireChanged();

    void addListener(PairListener listener);

    String getHeaderTitle(int row);

    boolean isVisible(int i);

    String getUnit(int i);

    String getColumnName(int row);

    Format getFormat(int column);

}
