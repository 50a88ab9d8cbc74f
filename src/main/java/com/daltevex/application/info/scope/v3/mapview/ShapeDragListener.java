/*
 * Converts the item under the pointer on ShapeItemPicker's panel into a data row, updating hover
 * on every move and also the selection while dragging. Rows the filter hides are skipped, so hover
 * and selection keep their last values over them. An item with a negative row sets hover to that
 * negative value and, during a drag, clears the selection. A plain drag makes the row the only
 * selection, while a control-drag selects or deselects according to the active flag left by the
 * last press.
 */
package com.daltevex.application.info.scope.v3.mapview;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.probe.Selection;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.geo.map.MapItemIndex;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ShapeDragListener implements MouseMotionListener {

    final MapItemIndex items;
    final ColumnModel filter;
    final Selection hover;
    final SelectionModel selection;

    final ShapeItemPicker picker;

    ShapeDragListener(ShapeItemPicker picker,
                      MapItemIndex items, ColumnModel filter, Selection hover, SelectionModel selection) {
        this.picker = picker;
        this.items = items;
        this.filter = filter;
        this.hover = hover;
        this.selection = selection;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        int selectedIndex = picker.indexAt(e.getX(), e.getY());
        if (selectedIndex >= 0) {
            int dataIndex = items.getRow(selectedIndex);
            // Negative rows pass this check and reach hover, but rows the filter hides do not.
            if (dataIndex < 0 || filter.isRowVisible(dataIndex)) {
                hover.setSelection(this, dataIndex);

                if (dataIndex >= 0) {
                    if (!e.isControlDown()) {
                        if (!selection.isSelected(dataIndex) || selection.getCount() > 1) {
                            selection.clear();
                            selection.select(this, dataIndex);
                        }
                    } else {
                        // With control held, the press in ShapeClickListener has already chosen
                        // the action. Each row crossed during the drag then receives the same
                        // select or deselect.
                        if (picker.getActive()) {
                            selection.select(this, dataIndex);
                        } else {
                            selection.deselect(this, dataIndex);
                        }
                    }
                } else {
                    selection.clear();
                }
            }
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        // A move only updates hover. When nothing is picked (-1), the previous hover is kept.
        int selectedIndex = picker.indexAt(e.getX(), e.getY());
        if (selectedIndex >= 0) {
            int dataIndex = items.getRow(selectedIndex);
            if (dataIndex < 0 || filter.isRowVisible(dataIndex)) {
                hover.setSelection(this, dataIndex);
            }
        }
    }

}
