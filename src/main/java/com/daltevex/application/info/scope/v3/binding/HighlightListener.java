/*
 * Clears the highlighter's selection in response to filter changes, passing itself as the source
 * of the change.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.application.info.scope.v3.probe.Selection;

class HighlightListener implements DatasetListener {

    final Selection highlighter;

    HighlightListener(Selection highlighter) {
        this.highlighter = highlighter;
    }

    public void onFilterChanged(FilterEvent e) {
        // Clears on every row that becomes active, and on any change to the currently highlighted
        // row; -1 is passed as the new index.
        if (e.isActive() || e.getRow() == highlighter.getIndex()) {
            highlighter.setSelection(this, -1);
        }
    }
}
