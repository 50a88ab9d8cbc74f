/*
 * Wraps a treemap view with a combo box that chooses which column sizes its rectangles. The
 * constructor builds the grid of chart and control panels, fills the combo with the model's
 * columns and applies the first one. Later selections reach setSizeColumn through the item
 * listener, which writes the chosen column into the table model's settings.
 */
package com.daltevex.application.info.scope.v3.treemap;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.daltevex.application.info.scope.v3.InfoScopeController;
import com.daltevex.layout.ControlConstraints;
import com.daltevex.layout.ControlLayout;
import com.daltevex.layout.SizedControlConstraints;
import com.daltevex.treemap.TreeMapView;
import com.daltevex.treemap.model.Column;

import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.table.TableModel;

public class SizeSelectorPanel extends JPanel {
    private JPanel controlPanel;
    private JPanel chartPanel;
    private JPanel contentPanel;

    public SizeSelectorPanel(final TreeMapView treemap, final InfoScopeController context) {
        // Must run first, because the panel fields stay null until this creates them.
        initComponents();

        // Replaces the grid layout set in initComponents so that the treemap fills the chart
        // panel.
        chartPanel.setLayout(new OverlayLayout(chartPanel));
        chartPanel.add(treemap);

        final JComboBox comboBox = new JComboBox();
        comboBox.setRenderer(new ColumnItemRenderer(this));
        final TableModel model = treemap.getModel().getTableModel();
        for (int i = 0; i < model.getColumnCount(); i++) {
            comboBox.addItem(treemap.getModel().getColumn(i));
        }
        comboBox.addItemListener(new SizeItemListener(this, comboBox, treemap));
        // At least one column is required, since setSelectedIndex(0) throws on an empty combo box.
        // Adding the first item already selected it, so no item event fires here, and the size
        // column is applied explicitly on the next line.
        comboBox.setSelectedIndex(0);
        setSizeColumn(comboBox, treemap);

        controlPanel.setLayout(new ControlLayout());
        controlPanel.add(new JLabel("Size: "), new ControlConstraints(0, 0, 0, 0));
        controlPanel.add(comboBox, new SizedControlConstraints(170, 0, 0, 0, 0));


        setLayout(new OverlayLayout(this));
        add(contentPanel);
    }
    
    /**
     * A null or non-Column selection is ignored, leaving the current size column in place.
     */
    final void setSizeColumn(final JComboBox comboBox, final TreeMapView treemap) {
        final Object item = comboBox.getSelectedItem();
        if (item instanceof Column) {
            final Column column = (Column)item;
            treemap.getModel().getTableModel().getSettings().setSizeColumn(column);
        }
    }

    private void initComponents() {
        contentPanel = new JPanel();
        contentPanel.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1));

        //======== chartPanel ========
        chartPanel = new JPanel();
        {
            chartPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        }
        contentPanel.add(chartPanel, new GridConstraints(0, 0, 1, 1, 0, 3, 3, 3, null, null, null, 0, false));

        //======== controlPanel ========
        controlPanel = new JPanel();
        {
            controlPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        }
        contentPanel.add(controlPanel, new GridConstraints(1, 0, 1, 1, 0, 3, 3, 1, null, null, null, 0, false));
    }


}
