/*
 * Pivots again on any combo choice. Indexes shift down one, so the first entry means none.
 */
package com.jidesoft.pivot;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Part of the PivotTablePane stand-in: pivots again when another field is chosen.
 */
class FieldListener implements ActionListener {
    private final PivotDataModel model;
    private final PivotResultModel result;
    private final JComboBox rowBox, columnBox, dataBox;

    FieldListener(PivotDataModel model, PivotResultModel result, JComboBox rowBox, JComboBox columnBox, JComboBox dataBox) {
        this.model = model;
        this.result = result;
        this.rowBox = rowBox;
        this.columnBox = columnBox;
        this.dataBox = dataBox;
    }

    public void actionPerformed(ActionEvent event) {
        model.setFields(rowBox.getSelectedIndex() - 1, columnBox.getSelectedIndex() - 1, dataBox.getSelectedIndex() - 1);
        result.fireTableStructureChanged();
    }
}
