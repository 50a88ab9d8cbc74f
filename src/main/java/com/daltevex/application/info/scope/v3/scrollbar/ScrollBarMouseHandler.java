/*
 * Handles presses on the list scroll bar by hit-testing its rectangles and moving the shared range
 * model, with the bar as the change source. Presses without the right button step by one on the
 * buttons or page by the extent on the track. Right-button presses instead jump to the next or
 * previous selected index, or to the value under the pointer. Except on the thumb, a press starts
 * a MouseRepeater; release stops it, clears the button flags and pressedRect, and repaints.
 */
package com.daltevex.application.info.scope.v3.scrollbar;

import com.daltevex.util.timer.MouseRepeater;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScrollBarMouseHandler extends MouseAdapter {
    final ListScrollBar scrollBar;
    final ScrollRangeModel model;

    ScrollBarMouseHandler(ListScrollBar scrollBar, ScrollRangeModel model) {
        this.scrollBar = scrollBar;
        this.model = model;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        scrollBar.pressY = e.getY();
        int x = e.getX();
        int y = e.getY();

        // Holding the right button during the press switches to the jump behaviours.
        boolean latch = ((e.getModifiers() & java.awt.event.InputEvent.BUTTON3_MASK) != 0);

        if (scrollBar.incrementRect.contains(x, y)) {
            scrollBar.pressedRect = scrollBar.incrementRect;
            if (latch) {
                model.setValue(scrollBar.owner, scrollBar.nextValue(model.getValue()));
            } else {
                model.setValue(scrollBar.owner, model.getValue() + 1);
            }
            scrollBar.incrementing = true;
        } else if (scrollBar.decrementRect.contains(x, y)) {
            scrollBar.pressedRect = scrollBar.decrementRect;
            if (latch) {
                model.setValue(scrollBar.owner, scrollBar.previousValue(model.getValue()));
            } else {
                model.setValue(scrollBar.owner, model.getValue() - 1);
            }
            scrollBar.decrementing = true;
        } else if (scrollBar.thumbRect.contains(x, y)) {
            scrollBar.pressedRect = scrollBar.thumbRect;
            // Distance from the thumb top to the press point, kept for dragging.
            scrollBar.dragOffset = y - scrollBar.thumbRect.y;
        } else {
            scrollBar.pressedRect = null;
            if (latch) {
                model.setValue(scrollBar.owner, scrollBar.valueAt(e.getPoint()));
            } else {
                if (y < scrollBar.thumbRect.y) {
                    model.setValue(scrollBar.owner, model.getValue() - model.getExtent());
                } else {
                    model.setValue(scrollBar.owner, model.getValue() + model.getExtent());
                }


                // Paging changes the value, and ValueChangeHandler then re-lays out the thumb in
                // place, which may bring it under the pointer; the press then becomes a thumb drag
                // and any running repeater stops.
                if (scrollBar.thumbRect.contains(x, y)) {
                    if (scrollBar.repeater != null) {
                        scrollBar.repeater.stopRepeating();
                        scrollBar.repeater = null;
                    }
                    scrollBar.pressedRect = scrollBar.thumbRect;
                    scrollBar.dragOffset = y - scrollBar.thumbRect.y;
                }
            }

        }
        // No repeater starts for a thumb press or while one is already running; pressedRect can be
        // null here for track presses.
        if (scrollBar.repeater == null && scrollBar.pressedRect != scrollBar.thumbRect) {
            scrollBar.repeater = new MouseRepeater(scrollBar.owner, scrollBar.pressedRect, this, e, 200, 30);
            scrollBar.repeater.start();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (scrollBar.repeater != null) {
            scrollBar.repeater.stopRepeating();
            scrollBar.repeater = null;
        }

        if (scrollBar.pressedRect == scrollBar.incrementRect) {
            scrollBar.incrementing = false;
        } else if (scrollBar.pressedRect == scrollBar.decrementRect) {
            scrollBar.decrementing = false;
        } else if (scrollBar.pressedRect == scrollBar.thumbRect) {

        }

        scrollBar.pressedRect = null;
        scrollBar.repaint();
    }
}
