/*
 * Repaints the given scroll bar whenever the list's probe model reports a change; ListScrollBar
 * registers one in its constructor.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.application.info.scope.v3.list.ListProbeEvent;
import com.daltevex.application.info.scope.v3.list.ListProbeListener;

class ListEventRepaintListener implements ListProbeListener {
    final ListScrollBar scrollBar;

    ListEventRepaintListener(ListScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    public void probeChanged(ListProbeEvent e) {
        scrollBar.repaint();
    }
}
