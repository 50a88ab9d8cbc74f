/*
 * Wires a filter to a color map when constructed, so each row visibility change the filter reports
 * reaches the map's setVisible.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.ColumnModel;

public class FilterValueBinder {

    public FilterValueBinder(ColorMap valueStore, ColumnModel rowFilter) {
        rowFilter.addListener(new FilterValueListener(valueStore));
    }
}
