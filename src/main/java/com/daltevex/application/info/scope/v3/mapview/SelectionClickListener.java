/*
 * Turns a mouse press on NearestItemPicker's panel into selection changes for every item tied for
 * nearest. It also clears hover when the pointer leaves the panel. A plain press replaces the
 * selection, while a control-press toggles each tied item and stores the outcome in the picker's
 * active flag for later drags. A press that finds no qualifying item clears the selection.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

class SelectionClickListener implements MouseListener {

    final SelectionModel selection;
    final Selection hover;
    final NearestItemPicker owner;

    SelectionClickListener(NearestItemPicker owner, SelectionModel selection, Selection hover) {
        this.owner = owner;
        this.selection = selection;
        this.hover = hover;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        List list = owner.nearestIndices(e.getX(), e.getY());
        if (!list.isEmpty()) {
            for (Object obj : list) {
                Integer selectedIndex = (Integer) obj;
                if (selectedIndex >= 0) {
                    if (!e.isControlDown()) {
                        // Pressing the only selected item again leaves things as they are;
                        // otherwise the selection is cleared at the first tied item and becomes
                        // the tied items.
                        if (!selection.isSelected(selectedIndex) || selection.getCount() > 1) {
                            // Comparing by reference with the first element means the clear
                            // happens once per press, before the first tied index is selected. The
                            // remaining ties then add to the selection.
                            if (obj == list.get(0)) {
                                selection.clear();
                            }
                            selection.select(this, selectedIndex);
                            // Records whether the press left the item selected. That value decides
                            // select or deselect during a following control-drag.
                            owner.setActive(selection.isSelected(selectedIndex));
                        }
                    } else {
                        // The toggle inverts the item's current state, and the same flag drives
                        // select or deselect here and in later control-drags. With several ties,
                        // each one toggles on its own and the flag keeps the last tie's outcome.
                        owner.setActive(!selection.isSelected(selectedIndex));
                        if (owner.getActive()) {
                            selection.select(this, selectedIndex);
                        } else {
                            selection.deselect(this, selectedIndex);
                        }
                    }
                }
            }
        } else {
            selection.clear();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Index -1 clears hover so that no point stays highlighted after the pointer leaves the
        // panel.
        hover.setSelection(this, -1);
    }

}
