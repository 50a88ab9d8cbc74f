package com.daltevex.application.info.scope.v3.list;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * The mouse over a list panel and its scroll bars. A press on an item's check box activates its
 * filter alone, or beside the active ones with Ctrl, and deactivates an active filter; the list
 * filters nothing again when the last one goes. A press on an item's text selects or deselects
 * it, unless the item is filtered. The pointer's item is highlighted until the pointer leaves.
 */
class ListMouseHandler extends MouseAdapter implements MouseMotionListener {
    final ListViewFactory owner;
    final AbstractListPanel panel;

    ListMouseHandler(ListViewFactory owner, AbstractListPanel panel) {
        this.owner = owner;
        this.panel = panel;
        // Only motion is registered here. Presses and exits reach this handler only if it is also
        // added as a mouse listener.
        panel.addMouseMotionListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        final FilterableList list = panel.getModel();
        final Point point = e.getPoint();
        // Presses from another component, or below the last item, are ignored. rowAt can point
        // past the list when the panel has spare rows.
        if (e.getComponent() != panel || panel.rowAt(point) >= list.getItemCount()) {
            return;
        }
        final int row = panel.rowAt(point);
        // True while some filter is inactive. With every filter active, the list filters nothing.
        final boolean filtering = list.getActiveCount() < list.getItemCount();
        if (!panel.isInToggleArea(point)) {
            // A filtered item cannot be selected or deselected.
            if (!list.isIndexFiltered(row)) {
                list.setSelected(this, row, !list.isSelected(row));
            }
        } else if (list.isFilterActive(row) && filtering) {
            list.setFilterActive(this, row, false);
            if (list.getActiveCount() == 0) {
                list.setAllFiltersActive(this, true);
            }
        } else if (e.isControlDown() && filtering) {
            list.setFilterActive(this, row, true);
        } else {
            // Activates the pressed item alone. A press on row 2 of 5 leaves items 0, 1, 3 and 4
            // inactive.
            for (int i = 0; i < list.getItemCount(); i++) {
                list.setFilterActive(this, i, i == row);
            }
        }
    }

    public void mouseMoved(MouseEvent e) {
        final ListHighlightModel highlight = panel.getModel().getHighlightModel();
        final int row = panel.rowAt(e.getPoint());
        if (row >= panel.getModel().getItemCount()) {
            // Below the last item nothing is highlighted.
            highlight.clearHighlight();
        } else if (panel.isInToggleArea(e.getPoint())) {
            // The check box and the text are highlighted separately, and -1 clears the other one.
            highlight.setTextIndex(-1);
            highlight.setHighlightedIndex(row);
        } else {
            highlight.setHighlightedIndex(-1);
            highlight.setTextIndex(row);
        }
    }

    public void mouseDragged(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
        panel.getModel().getHighlightModel().clearHighlight();
    }
}
