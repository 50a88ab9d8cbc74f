/*
 * Keeps hover on the nearest visible item as the pointer moves over NearestItemPicker's panel, and
 * during a drag also updates the selection for that single item. A plain drag makes that item the
 * only selection. A control-drag selects or deselects it according to the picker's active flag
 * from the last press, so the drag continues the action the press chose. When no item qualifies,
 * hover and selection are left unchanged.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class SelectionDragListener implements MouseMotionListener {

    final Selection hover;
    final SelectionModel selection;
    final NearestItemPicker owner;

    SelectionDragListener(NearestItemPicker owner, Selection hover, SelectionModel selection) {
        this.owner = owner;
        this.hover = hover;
        this.selection = selection;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        int selectedIndex = owner.nearestIndex(e.getX(), e.getY());
        if (selectedIndex >= 0) {
            hover.setSelection(this, selectedIndex);
            if (selectedIndex >= 0) {
                if (!e.isControlDown()) {
                    // When the item is already the only selection, nothing is redone. This leaves
                    // the selection untouched while the pointer lingers over it.
                    if (!selection.isSelected(selectedIndex) || selection.getCount() > 1) {
                        selection.clear();
                        selection.select(this, selectedIndex);
                    }
                } else {
                    if (owner.getActive()) {
                        selection.select(this, selectedIndex);
                    } else {
                        selection.deselect(this, selectedIndex);
                    }
                }
            } else {
                selection.clear();
            }
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        int selectedIndex = owner.nearestIndex(e.getX(), e.getY());
        // When no item is found, the previous hover is kept rather than cleared.
        if (selectedIndex >= 0) {
            hover.setSelection(this, selectedIndex);
        }
    }

}
