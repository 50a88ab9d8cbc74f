/*
 * Keeps a tree of column settings for a data table and converts it to and from a settings table.
 * populate reads one settings row per column, creating a ColumnNode under the Root label node for
 * each and applying the title, range, format, pattern and renderer columns where present.
 * createTable walks all nodes and writes each ColumnNode back as an eleven-column row. Column
 * nodes read the data table that populate stores, so populate comes before createTable.
 */
package com.daltevex.application.info.data.v3.tree;

import com.daltevex.color.ColorModel;
import com.daltevex.data.DataTable;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.data.column.DataColumn;
import com.daltevex.data.row.SimpleRow;
import com.daltevex.tree.NodeTree;

public class TableSettings extends NodeTree {

	/**
	 * Set only by populate, and only when a settings table is given.
	 */
	private DataTable table;

    public TableSettings() {
		super(new LabelNode("Root"));
	}
	
	public void populate(final DataTable table, final DataTable settingTable) {
		// With a null settings table nothing happens: the data table stays unset and the tree
		// keeps only its root.
		if (settingTable != null) {
            this.table = table;

			final DataColumn nameColumn = settingTable.getColumn(settingTable.getColumnIndex("ColumnName"));
			final DataColumn labelColumn = settingTable.getColumn(settingTable.getColumnIndex("ColumnTitle"));
			final DataColumn headerNameColumn = settingTable.getColumn(settingTable.getColumnIndex("HeaderName"));
			final DataColumn headerColumn = settingTable.getColumn(settingTable.getColumnIndex("Header"));
        	final DataColumn minColumn = settingTable.getColumn(settingTable.getColumnIndex("Min"));
        	final DataColumn maxColumn = settingTable.getColumn(settingTable.getColumnIndex("Max"));
        	final DataColumn colorColumn = settingTable.getColumn(settingTable.getColumnIndex("Color"));
        	final DataColumn collapsedColumn = settingTable.getColumn(settingTable.getColumnIndex("Collapsed"));
        	final DataColumn formatColumn = settingTable.getColumn(settingTable.getColumnIndex("Format"));
        	final DataColumn patternColumn = settingTable.getColumn(settingTable.getColumnIndex("Pattern"));
        	final DataColumn rendererColumn = settingTable.getColumn(settingTable.getColumnIndex("Renderer"));

        	for (int row = 0; row < settingTable.getRowCount(); row++) {
        		TreeNode n = (TreeNode)getRoot();
				// Each row's ColumnName value is mapped to an index in the data table. The node's
				// constructor reads that column's name, type and numeric range, and the optional
				// columns below can overwrite them.
				final ColumnNode node = new ColumnNode(this, table.getColumnIndex(nameColumn.getValue(row)));
                // A settings column that is absent leaves the constructor's value. One that is
                // present overwrites it even with null, so a null Min cell clears the computed
                // minimum.
                if (labelColumn != null) {
                    node.setLabel((String) labelColumn.getValue(row));
                }
				if (minColumn != null) {
					node.setMin((Number)minColumn.getValue(row));
				}
				if (maxColumn != null) {
					node.setMax((Number)maxColumn.getValue(row));
				}
				if (formatColumn != null) {
					node.setFormat((String)formatColumn.getValue(row));
				}
				if (patternColumn != null) {
					node.setPattern((String)patternColumn.getValue(row));
				}
				if (rendererColumn != null) {
					node.setRenderer((String) rendererColumn.getValue(row));
				}
				// Every node is added directly under the root, so the tree is one level deep.
				addChild(n, node);
			}
		}
	}

	public DataTable createTable() {
    	// The two arrays are parallel: position i gives the name and value class of column i, and
    	// each row written below follows the same order.
    	final String[] columnNames = new String[]{"ColumnName", "ColumnTitle", "HeaderName", "Header", "Color",  "Min", "Max", "Collapsed", "Format", "Pattern", "Renderer"};
    	final Class[] valueClasses = {String.class, String.class, String.class, String.class, ColorModel.class, Double.class,  Double.class, Boolean.class, String.class, String.class, String.class};

		final SimpleDataTable dataTable = new SimpleDataTable(columnNames, valueClasses);

        LabelNode labelNode;
        ColumnNode columnNode;

        Object o = null;
        int numberOfRows = 0;
		// Label nodes, including the root, add no row; only ColumnNode instances produce rows,
		// which numberOfRows counts.
		for (TreeNode node: (Iterable<TreeNode>) nodes()) {
            if (node instanceof LabelNode) {
                labelNode = (LabelNode)node;
            } else if (node instanceof ColumnNode) {
                columnNode = (ColumnNode)node;
            	// The first value is the data table's name for the stored index. HeaderName,
            	// Header and Color are written as null and Collapsed as false.
            	Object[] values = new Object[] { table.getColumnName(columnNode.getIndex()), columnNode.getLabel(), null, null, null, columnNode.getMin(), columnNode.getMax(), false, columnNode.getFormat(), columnNode.getPattern(), columnNode.getRenderer()};
                dataTable.addRow(new SimpleRow(values, valueClasses, columnNames));
                numberOfRows++;
            }
		}

		// A tree with no column nodes yields null rather than an empty table, so callers must
		// handle null.
		if (numberOfRows > 0) {
			return dataTable;
		}
		return null;
	}

	public DataTable getTable() {
		return table;
	}
		
}
