/*
 * Repaints the owning list panel each time it is resized; ComponentAdapter supplies empty handlers
 * for the other component events.
 */
package com.daltevex.application.info.scope.v3.list;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeRepaintAdapter extends ComponentAdapter {

    final FilterListPanel panel;

    ResizeRepaintAdapter(FilterListPanel panel) {
        this.panel = panel;
    }

    public void componentResized(ComponentEvent e) {
        panel.repaint();
    }
}
