package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.list.ListVisibilityEvent;
import com.daltevex.application.info.scope.v3.list.ListVisibilityListener;
import com.daltevex.application.info.scope.v3.scrollbar.ScrollBar;

class ScrollSyncVisibilityListener implements ListVisibilityListener {
    final ScrollBar scrollBar;
    final FilterableList list;
    final ScrollSync sync;
    ScrollSyncVisibilityListener(ScrollSync sync, ScrollBar scrollBar, FilterableList list) {
        this.sync = sync;
        this.scrollBar = scrollBar;
        this.list = list;
    }

    /**
     * On a visibility change, the scroll bar value is set to the list's first shown item. Events
     * from this sync are ignored, so the change does not echo back.
     */
    public void visibilityChanged(ListVisibilityEvent e) {
        if (sync.getKey() != e.getSource()) {
            scrollBar.setValue(sync.getKey(), list.getFirstVisibleIndex());
        }
    }
}
