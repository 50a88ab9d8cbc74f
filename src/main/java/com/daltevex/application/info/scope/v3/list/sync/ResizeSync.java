package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.list.AbstractListPanel;
import com.daltevex.application.info.scope.v3.scrollbar.ScrollBar;

/**
 * Synchronizes the extent of an abstract list view with a scroll bar.
 */
public class ResizeSync {
    private final AbstractListPanel list;

    private final ScrollBar scrollBar;

    /**
     * Only the resize listener is registered. The fields are not read after construction.
     */
    public ResizeSync(AbstractListPanel list, ScrollBar scrollBar) {
        this.list = list;
        this.scrollBar = scrollBar;

        list.addComponentListener(new ResizeListener(this, scrollBar, list));
    }
}
