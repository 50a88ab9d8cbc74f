/*
 * Deselects a row in the selection model whenever the filter reports that row as no longer active.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

class RowActivationListener implements DatasetListener {

    final SelectionModel selection;

    RowActivationListener(SelectionModel selection) {
        this.selection = selection;

    }

    public void onFilterChanged(FilterEvent e) {
        // Activation events are ignored; the listener passes itself as the source of the deselect.
        if (!e.isActive()) {
            selection.deselect(this, e.getRow());
        }
    }
}
