package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

// Updates the hovered item and the selection while the mouse moves or drags over the view
class SpringMouseDragHandler extends MouseMotionAdapter {
    final SpringCanvas view;
    final SelectionModel selection;
    final SpringMouseHandler locator;

    SpringMouseDragHandler(SpringMouseHandler locator, SpringCanvas view, SelectionModel selection) {
        this.locator = locator;
        this.view = view;
        this.selection = selection;
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        int index = locator.nearestIndex(event.getX(), event.getY());
        view.setHover(index);

        // As with presses, drags without the left button only move the hover mark and leave the
        // selection alone.
        if ((event.getModifiers() & MouseEvent.BUTTON1_MASK) == MouseEvent.BUTTON1_MASK) {
            if (index >= 0) {
                if (!event.isControlDown()) {
                    if (!selection.isSelected(index) || selection.getCount() > 1) {
                        selection.clear();
                        selection.select(this, index);
                    }
                } else {
                    // Reuses the direction set by the Ctrl press, so one drag either only adds or
                    // only removes items.
                    if (locator.isSelecting()) {
                        selection.select(this, index);
                    } else {
                        selection.deselect(this, index);
                    }
                }
            } else {
                selection.clear();
            }
        }
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        int index = locator.nearestIndex(event.getX(), event.getY());
        view.setHover(index);
    }
}
