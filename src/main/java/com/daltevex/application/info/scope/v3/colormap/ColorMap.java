/*
 * Contract for per-row color state: a row can be selected, hidden, given a direct color or a
 * palette index, or reset, and registered ColorListeners are told of changes. setSelection brings
 * the selected flags into line with a SelectionModel.
 */
package com.daltevex.application.info.scope.v3.colormap;

import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.color.ColorModel;

import java.awt.Color;
import java.io.Serializable;

/**
 * Per-row color state: each int selects a data row.
 */
public interface ColorMap extends Serializable {

	public Color getColor(int row);

	public ColorModel getColorModel(int row);

	public boolean isCustom(int row);

	public void select(int row);

	public void deselect(int row);

	public void setVisible(int row, boolean visible);

	public void reset(int row);

	public void setColor(int row, Color color);

	/**
	 * In DefaultColorMap the index counts into the color set and is shifted past 5 reserved
	 * palette slots.
	 */
	public void setColorIndex(int row, int index);

	public int getSize(int row);

	public void resetAll();

	public void addListener(ColorListener listener);

	public void setSelection(SelectionModel selection);

}
