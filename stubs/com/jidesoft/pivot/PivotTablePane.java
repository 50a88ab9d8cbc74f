package com.jidesoft.pivot;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Stand-in for the PivotTablePane of JIDE Pivot Grid (com.jidesoft.pivot), which no package
 * registry serves: shows a PivotDataModel as a table, one row per row key and one column per
 * column key, with a choice of the row, column and data fields above it.
 */
public class PivotTablePane extends JPanel {

    public PivotTablePane(PivotDataModel model) {
        super(new BorderLayout());
        final PivotResultModel result = new PivotResultModel(model);
        final JComboBox rowBox = createFieldBox(model, model.getRowField());
        final JComboBox columnBox = createFieldBox(model, model.getColumnField());
        final JComboBox dataBox = createFieldBox(model, model.getDataField());
        final FieldListener listener = new FieldListener(model, result, rowBox, columnBox, dataBox);
        rowBox.addActionListener(listener);
        columnBox.addActionListener(listener);
        dataBox.addActionListener(listener);

        final JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEADING));
        fields.add(new JLabel("Row:"));
        fields.add(rowBox);
        fields.add(new JLabel("Column:"));
        fields.add(columnBox);
        fields.add(new JLabel("Data:"));
        fields.add(dataBox);
        add(fields, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(result)), BorderLayout.CENTER);
    }

    /**
     * A choice of "(none)" followed by the source's columns, so that item i + 1 is column i.
     */
    private static JComboBox createFieldBox(PivotDataModel model, int selected) {
        final JComboBox box = new JComboBox();
        box.addItem("(none)");
        for (int column = 0; column < model.getDataSource().getColumnCount(); column++) {
            box.addItem(model.getDataSource().getColumnName(column));
        }
        box.setSelectedIndex(selected + 1);
        return box;
    }
}
