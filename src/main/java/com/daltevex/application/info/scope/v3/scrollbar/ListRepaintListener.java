/*
 * Repaints the owning scroll bar whenever the list's selection model reports an added selection;
 * ListScrollBar registers one in its constructor.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.application.info.scope.v3.list.ListSelectionEvent;
import com.daltevex.application.info.scope.v3.list.ListSelectionListener;

class ListRepaintListener implements ListSelectionListener {
    final ListScrollBar scrollBar;

    ListRepaintListener(ListScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    public void selectionAdded(ListSelectionEvent listSelectionEvent) {
        scrollBar.repaint();
    }

    public void selectionRemoved(ListSelectionEvent listSelectionEvent) {

    }
}
