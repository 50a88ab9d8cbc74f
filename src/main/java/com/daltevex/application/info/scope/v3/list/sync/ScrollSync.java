package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.list.FilterableList;
import com.daltevex.application.info.scope.v3.scrollbar.ScrollBar;

/**
 * Keeps the row position of a list and a scroll bar in step.
 */
public class ScrollSync {

    /**
     * All three listeners share this object as their key, so each one ignores changes the others
     * made.
     */
    public ScrollSync(FilterableList list, ScrollBar scrollBar) {
        list.addListener(new ScrollSyncListListener(this, scrollBar, list));
        list.addVisibilityListener(new ScrollSyncVisibilityListener(this, scrollBar, list));
        scrollBar.addChangeListener(new ScrollSyncScrollBarListener(this, scrollBar, list));
    }

    final Object getKey() {
        return this;
    }
}
