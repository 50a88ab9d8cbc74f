/*
 * Holds the scroll bar, the list and the ScrollSync that registers it as a scroll listener on the
 * list.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.list.ListScrollListener;
import com.daltevex.application.info.scope.v3.scrollbar.ScrollBar;

class ScrollSyncListListener implements ListScrollListener {
    final ScrollBar scrollBar;
    final FilterableList list;
    final ScrollSync sync;
    ScrollSyncListListener(ScrollSync sync, ScrollBar scrollBar, FilterableList list) {
        this.sync = sync;
        this.scrollBar = scrollBar;
        this.list = list;
    }
}
