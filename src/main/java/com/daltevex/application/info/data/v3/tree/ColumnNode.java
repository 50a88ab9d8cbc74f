/*
 * Tree node for one column of the data table held by a TableSettings: its index, display label,
 * value type, an optional numeric range, and format, pattern and renderer strings. The constructor
 * seeds the label, type and, for numeric columns, the range from the data. The setters then let
 * settings rows override any of these.
 */
package com.daltevex.application.info.data.v3.tree;

import com.daltevex.data.column.DataColumn;
import com.daltevex.data.analysis.statistics.ColumnStatistics;
import com.daltevex.data.analysis.statistics.ColumnValueSource;

public class ColumnNode implements TreeNode {

	private int index;
	private Object valueClass;
	private String label;
	private Double min;
	private Double max;
	private String format;
	private String pattern;
	private String renderer;

	public ColumnNode(final TableSettings tableSettings, final int index) {
		this.index = index;
		// The settings object's table must already be set, because the column is looked up through
		// it.
		final DataColumn column = tableSettings.getTable().getColumn(index);
		this.label = column.getName().toString();
		this.valueClass = column.getType();
		// numeric columns get their range from the data
		if (Number.class.isAssignableFrom(column.getType())) {
			final ColumnValueSource columnValueSource = new ColumnValueSource(column);
			min = ColumnStatistics.getMin(columnValueSource);
			max = ColumnStatistics.getMax(columnValueSource);
			renderer = "range";
		}
	}
	
	public int getIndex() {
		return index;
	}
	
	public String getLabel() {
		return label;
	}

	/**
	 * Any Number is stored as a Double, so an Integer 7 becomes 7.0; null clears the bound.
	 */
	public void setMax(Number max) {
		if (max != null) {
			this.max = max.doubleValue();
		} else {
			this.max = null;
		}
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Double getMin() {
		return min;
	}

	public void setMin(Number min) {
		if (min != null) {
			this.min = min.doubleValue();
		} else {
			this.min = null;
		}
	}

	public Double getMax() {
		return max;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getRenderer() {
		return renderer;
	}

	public void setRenderer(String renderer) {
		this.renderer = renderer;
	}

	public String toString() {
		return getLabel();
	}

}
