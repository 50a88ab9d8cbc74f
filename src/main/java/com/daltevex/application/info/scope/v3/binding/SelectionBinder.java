/*
 * Registers a listener on the color set that moves selected rows to the front of the permutation,
 * recolors them, and clears the selection.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.colorset.ColorSet;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

public class SelectionBinder {

    public SelectionBinder(Permutation rowSink, ColorSet colorSet, SelectionModel rowSet, ColorMap valueStore) {
        colorSet.addListener(new SelectionListener(rowSet, rowSink, valueStore));
    }
}
