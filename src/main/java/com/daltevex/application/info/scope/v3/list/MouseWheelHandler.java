package com.daltevex.application.info.scope.v3.list;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Scrolls a list panel by the turns of the mouse wheel; it stays alive through the wheel listener
 * it adds to the panel.
 */
class MouseWheelHandler implements MouseWheelListener {
    final AbstractListPanel panel;
    final FilterableList list;

    MouseWheelHandler(AbstractListPanel panel, FilterableList list) {
        this.panel = panel;
        this.list = list;
        panel.addMouseWheelListener(this);
    }

    /**
     * The first shown item moves by the wheel's rotation, no further than leaves the panel full.
     */
    public void mouseWheelMoved(MouseWheelEvent e) {
        // With 50 items and 10 rows shown, the top stays at most 40, so the panel stays full.
        final int top = Math.min(list.getFirstVisibleIndex() + e.getWheelRotation(), list.getItemCount() - panel.getRowCount());
        // With fewer items than rows, the bound above is negative and the top becomes 0. Scrolling
        // up past the start also gives 0.
        list.setIndexVisible(this, Math.max(top, 0));
    }
}
