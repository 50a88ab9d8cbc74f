/*
 * Keeps the map's feature selection in step with a row SelectionModel by counting, for each index
 * value, how many of its rows are selected. The constructor registers an index listener and builds
 * the counts from the current selection. It then registers FilterEventHandler on the GeoModel and
 * FilterItemHandler on the filter. Both handlers update these counts and pass this counter's
 * identity, so changes made by the counter can be told apart from outside ones.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.index.Index;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.util.Vector;

public class FilterCounter {

    final GeoModel geoModel;
    final Index selection;
    final SelectionModel filter;
    // Per value: number of its rows that are selected.
    Vector counts;

    public FilterCounter(GeoModel geoModel, Index selection, SelectionModel filter, ColumnModel view) {
        this.geoModel = geoModel;
        this.selection = selection;
        this.filter = filter;
        selection.addListener(new FilterCounterListener(this));
        this.init();
        geoModel.addModelListener(new FilterEventHandler(this, selection, filter, view));
        filter.addListener(new FilterItemHandler(this, selection));
    }

    /**
     * The value must lie in 0 to getValueCount()-1 as of construction, because counts holds one
     * Integer per value built in init.
     */
    private int getCount(int value) {
        return (Integer) this.counts.elementAt(value);
    }

    final void increment(int value) {
        int count = this.getCount(value);

        this.counts.setElementAt(new Integer(count + 1), value);
    }

    final void decrement(int value) {
        int count = this.getCount(value);

        this.counts.setElementAt(new Integer(count - 1), value);
    }

    /**
     * Raises the count and then marks the feature selected when the count is above zero. For
     * example, going from 0 to 1 selects the feature, and further rows keep it selected.
     */
    final void onItemAdded(Object source, int value) {
        this.increment(value);
        if (this.getCount(value) > 0) {
            this.geoModel.setFeatureSelected(1, this.selection.getValue(value).toString(), true);
        }

    }

    /**
     * The feature is deselected only when the last selected row of the value goes. A count
     * dropping from 1 to 0 deselects it, while a drop from 2 to 1 leaves it selected.
     */
    final void onItemRemoved(Object source, int value) {
        this.decrement(value);
        if (this.getCount(value) == 0) {
            this.geoModel.setFeatureSelected(1, this.selection.getValue(value).toString(), false);
        }

    }

    /**
     * Starts every value at zero, then replays onItemAdded for each selected row, so the map
     * already shows the current selection once construction ends.
     */
    private void init() {
        this.counts = new Vector(this.selection.getValueCount());

        int value;
        for (value = 0; value < this.selection.getValueCount(); ++value) {
            this.counts.addElement(new Integer(0));
        }

        for (value = 0; value < this.selection.getValueCount(); ++value) {
            for (int i = 0; i < this.selection.getRowCount(value); ++i) {
                if (this.filter.isSelected(this.selection.getRow(value, i))) {
                    this.onItemAdded(this.identity(), value);
                }
            }
        }

    }

    // Lets the listeners ignore events fired by this counter itself.
    final Object identity() {
        return this;
    }
}
