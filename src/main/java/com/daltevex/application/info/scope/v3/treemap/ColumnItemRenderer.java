/*
 * Shows Column entries in a Swing list or combo box by their names; the default renderer sets up
 * the cell first, including selection colours, and only its text is then replaced.
 */
package com.daltevex.application.info.scope.v3.treemap;

import com.daltevex.treemap.model.Column;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

class ColumnItemRenderer extends DefaultListCellRenderer {

    final SizeSelectorPanel owner;

    ColumnItemRenderer(final SizeSelectorPanel sizeSelectorPanel) {
        super();

        this.owner = sizeSelectorPanel;
    }

    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
        // The superclass applies colours, focus border and the toString text, so any value that is
        // not a Column keeps that text.
        final Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

        if (value instanceof Column && component instanceof JLabel) {
            final Column item = (Column)value;
            ((JLabel)component).setText(item.getName());
        }

        return component;
    }

}
