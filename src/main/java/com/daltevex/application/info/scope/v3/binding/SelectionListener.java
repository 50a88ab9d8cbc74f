/*
 * Applies a color set change to the current selection: selected rows move to the front of the
 * permutation, take the event's color index in the color map, then are deselected.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colorset.ColorSetEvent;
import com.daltevex.application.info.scope.v3.colorset.ColorSetListener;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

class SelectionListener implements ColorSetListener {

    final SelectionModel rowSet;
    final Permutation rowSink;
    final ColorMap valueStore;

    SelectionListener(SelectionModel rowSet, Permutation rowSink, ColorMap valueStore) {
        this.rowSet = rowSet;
        this.rowSink = rowSink;
        this.valueStore = valueStore;
    }

    public void colorSetChanged(ColorSetEvent e) {
        // Both loops read isSelected, so the selection has to stay intact until the clear at the
        // end; clearing earlier would leave nothing to move or recolor.
        for (int index = 0; index < rowSet.getSize(); index++) {
            if (rowSet.isSelected(index)) {
                rowSink.moveToFront(index);
            }
        }
        // Every selected row receives the same color index from the event.
        for (int index = 0; index < rowSet.getSize(); index++) {
            if (rowSet.isSelected(index)) {
                valueStore.setColorIndex(index, e.getIndex());
            }
        }
        rowSet.clear();
    }
}
