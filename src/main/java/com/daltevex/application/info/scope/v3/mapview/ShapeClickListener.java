/*
 * Handles presses on ShapeItemPicker's panel by mapping the picked item to its data row through
 * the item index and then updating the selection. A press on a row the filter hides is ignored. A
 * press on an item with a negative row changes nothing, and a press where no item is picked clears
 * the selection. A plain press replaces the selection, while a control-press toggles the row and
 * stores the outcome in the picker's active flag for ShapeDragListener. Leaving the panel clears
 * hover.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.geo.map.MapItemIndex;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ShapeClickListener implements MouseListener {

    final MapItemIndex items;
    final ColumnModel filter;
    final SelectionModel selection;
    final Selection hover;

    final ShapeItemPicker picker;

    ShapeClickListener(ShapeItemPicker picker,
                       MapItemIndex items, ColumnModel filter,
                       SelectionModel selection, Selection hover) {
        this.picker = picker;
        this.items = items;
        this.filter = filter;
        this.selection = selection;
        this.hover = hover;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The picker returns a list position, which getRow turns into a data row. A negative row
        // skips every check below.
        int selectedIndex = picker.indexAt(e.getX(), e.getY());
        if (selectedIndex >= 0) {
            int dataIndex = items.getRow(selectedIndex);
            // Pressing a filtered-out shape returns early, so the current selection is neither
            // changed nor cleared.
            if (dataIndex >= 0 && !filter.isRowVisible(dataIndex)) {
                return;
            }
            if (dataIndex >= 0) {
                if (!e.isControlDown()) {
                    // When this row is already the only selection, nothing changes. Otherwise the
                    // selection becomes just this row.
                    if (!selection.isSelected(dataIndex) || selection.getCount() > 1) {
                        selection.clear();
                        selection.select(this, dataIndex);
                        picker.setActive(selection.isSelected(dataIndex));
                    }
                } else {
                    // The control-press toggle stores whether the row is now being selected, and
                    // ShapeDragListener applies that same action to every row crossed while
                    // dragging.
                    picker.setActive(!selection.isSelected(dataIndex));
                    if (picker.getActive()) {
                        selection.select(this, dataIndex);
                    } else {
                        selection.deselect(this, dataIndex);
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
        hover.setSelection(this, -1);
    }

}
