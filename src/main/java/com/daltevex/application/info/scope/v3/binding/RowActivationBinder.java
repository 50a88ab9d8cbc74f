/*
 * Registers a listener on the filter, so rows the filter reports as inactive are removed from the
 * selection model.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

public class RowActivationBinder {

    public RowActivationBinder(SelectionModel selection, ColumnModel filter) {
        filter.addListener(new RowActivationListener(selection));
    }
}
