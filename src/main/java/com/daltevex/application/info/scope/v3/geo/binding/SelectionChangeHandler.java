/*
 * Passes a row's color changes on to map feature backgrounds, one feature for each index value in
 * that row.
 */
package com.daltevex.application.info.scope.v3.geo.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorEvent;
import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colormap.ColorListener;
import com.daltevex.application.info.scope.v3.geo.GeoModel;
import com.daltevex.application.info.scope.v3.index.Index;

class SelectionChangeHandler implements ColorListener {

    final Index selection;
    final ColorMap view;
    final GeoModel target;
    final SelectionBinder owner;

    SelectionChangeHandler(SelectionBinder owner, Index selection, ColorMap view, GeoModel target) {
        this.owner = owner;
        this.selection = selection;
        this.view = view;
        this.target = target;
    }

    public void colorChanged(ColorEvent event) {
        // Skips events sourced from the binder itself, and rows whose value count is -1.
        if (this.owner.identity() != event.getSource() && this.selection.getRowValueCount(event.getIndex()) != -1) {
            for (int i = 0; i < this.selection.getRowValueCount(event.getIndex()); ++i) {
                int value = this.selection.getRowValue(event.getIndex(), i);
                // A custom color on the row becomes the background of every feature in the row;
                // otherwise the background is reset to null. For example, a row with values 3 and
                // 8 and a custom color paints both features.
                if (this.view.isCustom(event.getIndex())) {
                    this.target.setFeatureBackground(1, this.selection.getValue(value).toString(), view.getColor(event.getIndex()));
                } else {
                    this.target.setFeatureBackground(1, this.selection.getValue(value).toString(), null);
                }
            }
        }
    }
}
