/*
 * Repaints the given scroll bar whenever the list's filter changes; ListScrollBar registers one on
 * the list's filter model in its constructor.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.application.info.scope.v3.list.ListFilterEvent;
import com.daltevex.application.info.scope.v3.list.ListFilterListener;

class ListModelRepaintListener implements ListFilterListener {
    final ListScrollBar scrollBar;

    ListModelRepaintListener(ListScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    public void filterChanged(ListFilterEvent listFilterEvent) {
        scrollBar.repaint();
    }
}
