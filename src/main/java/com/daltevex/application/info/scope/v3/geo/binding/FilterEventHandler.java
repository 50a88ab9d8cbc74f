/*
 * Carries feature selection made on the map back into the row SelectionModel, keeping the owner's
 * per-value counts in line with the rows it changes.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.geo.GeoFeature;
import com.daltevex.application.info.scope.v3.geo.GeoModelListener;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

class FilterEventHandler implements GeoModelListener {

    final Index selection;
    final SelectionModel filter;
    final ColumnModel view;
    final FilterCounter owner;

    FilterEventHandler(FilterCounter owner, Index selection, SelectionModel filter, ColumnModel view) {
        this.owner = owner;
        this.selection = selection;
        this.filter = filter;
        this.view = view;
    }

    public void onFeatureSelected(GeoFeature feature) {
        // Ignores features whose source is the counter itself.
        if (this.owner.identity() != feature.getSource()) {
            // A feature name that is not found in the index gives a negative result and is
            // ignored.
            int value = this.selection.indexOf(feature.getName());
            if (value >= 0) {
                for (int i = 0; i < this.selection.getRowCount(value); ++i) {
                    int row = this.selection.getRow(value, i);
                    if (feature.isSelected()) {
                        // Selecting adds only rows that are not yet selected and are visible in
                        // the column model, so hidden rows stay out and no row is counted twice.
                        if (!this.filter.isSelected(row) && this.view.isRowVisible(row)) {
                            this.filter.select(this.owner.identity(), row);
                            this.owner.increment(value);
                        }
                    } else if (this.filter.isSelected(row)) {
                        this.filter.deselect(this.owner.identity(), row);
                        this.owner.decrement(value);
                    }
                }
            }
        }

    }
}
