/*
 * Makes the scroll bar's extent follow the list panel's row count whenever the panel is resized,
 * passing this listener as the change source.
 */
package com.daltevex.application.info.scope.v3.list.sync;

import com.daltevex.application.info.scope.v3.list.AbstractListPanel;
import com.daltevex.application.info.scope.v3.scrollbar.ScrollBar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {
    final ScrollBar scrollBar;
    final AbstractListPanel list;
    final ResizeSync sync;
    ResizeListener(ResizeSync sync, ScrollBar scrollBar, AbstractListPanel list) {
        this.sync = sync;
        this.scrollBar = scrollBar;
        this.list = list;
    }

    @Override
    public void componentResized(final ComponentEvent e) {
        scrollBar.setExtent(this, list.getRowCount());
    }
}
