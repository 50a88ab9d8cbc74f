/*
 * Moves the list when the scroll bar's range changes, so that the bar's value becomes the list's
 * first shown index.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.scrollbar.ScrollBar;
import com.daltevex.application.info.scope.v3.scrollbar.RangeChangeEvent;
import com.daltevex.application.info.scope.v3.scrollbar.RangeChangeListener;

class ScrollSyncScrollBarListener implements RangeChangeListener {
    final ScrollBar scrollBar;
    final FilterableList list;
    final ScrollSync sync;
    ScrollSyncScrollBarListener(ScrollSync sync, ScrollBar scrollBar, FilterableList list) {
        this.sync = sync;
        this.scrollBar = scrollBar;
        this.list = list;
    }

    public void rangeChanged(RangeChangeEvent e) {
        // Events sourced by the sync are dropped. setIndexVisible is passed the same key that
        // ScrollSyncVisibilityListener checks to drop events from this sync, which keeps the two
        // listeners from echoing each other.
        if (sync.getKey() != e.getSource()) {
            int scrollbarIndex = scrollBar.getValue();
            list.setIndexVisible(sync.getKey(), scrollbarIndex);
        }
    }
}
