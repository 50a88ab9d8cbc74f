/*
 * Callback invoked with a ListHighlightEvent when a list highlight changes.
 */
package com.daltevex.application.info.scope.v3.list;

public interface ListHighlightListener {
    void highlightChanged(ListHighlightEvent e);
}
