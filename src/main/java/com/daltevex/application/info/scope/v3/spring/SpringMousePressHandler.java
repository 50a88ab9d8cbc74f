/*
 * Turns left-button presses into selection changes on the row nearest the pointer, found through
 * the shared SpringMouseHandler. It also clears the hover mark when the pointer leaves the view. A
 * plain press makes that row the only selection, and a Control-press toggles it. Each path that
 * changes the selection records on the locator whether the gesture is selecting, which the drag
 * handler reads so a Control-drag keeps adding or keeps removing.
 */
package com.daltevex.application.info.scope.v3.spring;

import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SpringMousePressHandler extends MouseAdapter {
    final SelectionModel selection;
    final SpringCanvas view;
    final SpringMouseHandler locator;

    SpringMousePressHandler(SpringMouseHandler locator, SelectionModel selection, SpringCanvas view) {
        this.locator = locator;
        this.selection = selection;
        this.view = view;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // Presses without the left button are ignored, leaving both the selection and the
        // selecting flag unchanged.
        if ((event.getModifiers() & MouseEvent.BUTTON1_MASK) == MouseEvent.BUTTON1_MASK) {
            final int index = locator.nearestIndex(event.getX(), event.getY());
            // A negative index means no row is near the pointer, so the press clears the
            // selection.
            if (index >= 0) {
                if (!event.isControlDown()) {
                    // Example: with rows 2 and 5 selected, pressing on 5 clears the selection and
                    // selects only 5. Pressing on 5 when it alone is selected changes nothing, and
                    // the locator's flag keeps its previous value.
                    if (!selection.isSelected(index) || selection.getCount() > 1) {
                        selection.clear();
                        selection.select(this, index);

                        locator.setSelecting(selection.isSelected(index));
                    }
                } else {
                    // The flag is set before toggling, so it records the intended direction that
                    // later Control-drags repeat.
                    locator.setSelecting(!selection.isSelected(index));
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
    public void mouseExited(MouseEvent event) {
        // -1 is the no-row value, so leaving the view removes the hover mark.
        view.setHover(-1);
    }
}
