/*
 * Enables a map feature only while every row of its index value is counted, the counts starting
 * from the rows the ColumnModel does not show. The constructor registers an index listener and
 * fills the counts from current row visibility. It then registers a CounterSelectionListener on
 * the filter, which raises or lowers the counts as rows change.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.index.Index;

import java.util.Vector;

public class SelectionCounter {

    private final GeoModel geoModel;
    private final Index selection;
    private final ColumnModel filter;
    // Per value: number of its rows that are not active in the filter.
    private Vector counts;

    public SelectionCounter(GeoModel geoModel, Index selection, ColumnModel filter) {
        this.geoModel = geoModel;
        this.selection = selection;
        this.filter = filter;
        selection.addListener(new CounterListener(this));
        this.init();
        filter.addListener(new CounterSelectionListener(this, selection));
    }

    /**
     * The value must lie in 0 to getValueCount()-1 as of construction, because counts holds one
     * Integer per value built in init.
     */
    private int getCount(int value) {
        return (Integer) this.counts.elementAt(value);
    }

    /**
     * Enables the feature exactly when the count reaches the value's row count. For example, a
     * value with 3 rows is enabled on the step from 2 to 3, and not before.
     */
    final void increment(Object source, int value) {
        int count = this.getCount(value);

        this.counts.setElementAt(new Integer(count + 1), value);
        if (this.getCount(value) == this.selection.getRowCount(value)) {
            this.geoModel.setFeatureEnabled(1, this.selection.getValue(value).toString(), true);
        }

    }

    /**
     * Any count below the row count disables the feature, so one row coming back is enough: a
     * count of 3 out of 3 dropping to 2 disables it.
     */
    final void decrement(Object source, int value) {
        int count = this.getCount(value);

        this.counts.setElementAt(new Integer(count - 1), value);
        if (this.getCount(value) < this.selection.getRowCount(value)) {
            this.geoModel.setFeatureEnabled(1, this.selection.getValue(value).toString(), false);
        }

    }

    /**
     * Zeroes each value, then counts the rows that are not visible through increment, so a value
     * whose rows are all hidden starts enabled.
     */
    private void init() {
        this.counts = new Vector(this.selection.getValueCount());

        int value;
        for (value = 0; value < this.selection.getValueCount(); ++value) {
            this.counts.addElement(new Integer(0));
        }

        for (value = 0; value < this.selection.getValueCount(); ++value) {
            for (int i = 0; i < this.selection.getRowCount(value); ++i) {
                if (!this.filter.isRowVisible(this.selection.getRow(value, i))) {
                    this.increment(this.identity(), value);
                }
            }
        }

    }

    // Lets the listeners ignore events fired by this counter itself.
    final Object identity() {
        return this;
    }
}
