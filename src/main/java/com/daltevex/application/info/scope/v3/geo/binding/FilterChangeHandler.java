/*
 * Reacts to Selection changes by showing the feature named by the current row's first index value,
 * or by hiding the feature when there is none.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.probe.ChangeEvent;
import com.daltevex.application.info.scope.v3.probe.ChangeListener;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.index.Index;

class FilterChangeHandler implements ChangeListener {

    final Selection source;
    final Index selection;
    final GeoModel geoModel;
    final FilterBinder owner;

    FilterChangeHandler(FilterBinder owner, Selection source, Index selection, GeoModel geoModel) {
        this.owner = owner;
        this.source = source;
        this.selection = selection;
        this.geoModel = geoModel;
    }

    public void changed(ChangeEvent event) {
        // Events whose object is the owning binder are ignored.
        if (this.owner.identity() != event.getObject()) {
            // A negative selection index, or a row with no values, counts as no selection and
            // clears the feature with a null name.
            if (this.source.getIndex() >= 0 && this.selection.getRowValueCount(this.source.getIndex()) > 0) {
                // Only the first value of the row is used. For example, a row holding values 4 and
                // 7 shows the feature named by value 4.
                int value = this.selection.getRowValue(this.source.getIndex(), 0);
                this.geoModel.setFeatureVisible(1, this.selection.getValue(value).toString(), true);
            } else {
                this.geoModel.setFeatureVisible(1, null, false);
            }
        }
    }
}
