/*
 * Registers a listener on the selection model, so each selection change updates the matching row
 * in the color map.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.colormap.ColorMap;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

public class RowStateBinder {

    public RowStateBinder(ColorMap valueStore, SelectionModel selection) {
        selection.addListener(new RowStateListener(selection, valueStore));
    }
}
