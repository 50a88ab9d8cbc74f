/*
 * Registers a listener on the filter when constructed, so filter changes can clear the given
 * selection's highlight.
 */
package com.daltevex.application.info.scope.v3.binding;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;

public class HighlightBinder {

    public HighlightBinder(ColumnModel filter, Selection highlighter) {
        filter.addListener(new HighlightListener(highlighter));
    }
}
