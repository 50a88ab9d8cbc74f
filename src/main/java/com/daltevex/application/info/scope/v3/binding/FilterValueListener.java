/*
 * Mirrors each filter event onto the color map, passing the event's row and its active flag as
 * that row's visibility.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;

class FilterValueListener implements DatasetListener {

    final ColorMap valueStore;

    FilterValueListener(ColorMap valueStore) {
        this.valueStore = valueStore;
    }

    public void onFilterChanged(FilterEvent e) {
        valueStore.setVisible(e.getRow(), e.isActive());
    }
}
