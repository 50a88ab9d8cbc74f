/*
 * Passes each selection change in the size combo box on to the owning panel, which applies the
 * current selection as the treemap's size column.
 */
package com.daltevex.application.info.scope.v3.treemap;

import com.daltevex.treemap.TreeMapView;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class SizeItemListener implements ItemListener {

    final JComboBox comboBox;
    final TreeMapView treemap;
    final SizeSelectorPanel owner;

    SizeItemListener(final SizeSelectorPanel sizeSelectorPanel, final JComboBox comboBox, final TreeMapView treemap) {
        this.owner = sizeSelectorPanel;
        this.comboBox = comboBox;
        this.treemap = treemap;
    }

    /**
     * Swing calls this for both the deselected and the selected item, but reading the combo's
     * selection makes both calls agree.
     */
    public void itemStateChanged(final ItemEvent event) {
        owner.setSizeColumn(comboBox, treemap);
    }

}
