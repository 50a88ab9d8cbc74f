/*
 * Keeps per-row color state for a data table in parallel arrays sized to the row count at
 * construction. Each row has a selected flag, a visible flag, a custom flag, its own color model
 * and a mode. getColor resolves these flags into one color. The mutators change a row and fire a
 * ColorEvent to listeners, and most of them fire only on a real change. Colors and size come from
 * a PropertyStore and are reloaded with a palette rebuild whenever that store reports a change.
 */
package com.daltevex.application.info.scope.v3.colormap;

import com.daltevex.application.info.scope.v3.filter.ColumnModel;
import com.daltevex.application.info.scope.v3.filter.DatasetListener;
import com.daltevex.application.info.scope.v3.filter.FilterEvent;
import com.daltevex.application.info.scope.v3.permutation.Permutation;
import com.daltevex.application.info.scope.v3.permutation.RecencyPermutation;
import com.daltevex.application.info.scope.v3.selection.SelectionModel;
import com.daltevex.color.ColorModel;
import com.daltevex.color.DefaultPalette;
import com.daltevex.color.Palette;
import com.daltevex.color.RGBColorModel;
import com.daltevex.data.DataTable;
import com.daltevex.settings.properties.PropertyStore;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class DefaultColorMap implements ColorMap, DatasetListener {

	private ColorModel selectionColor;
	private ColorModel ghostColor;
	private ColorModel visibleColor;

	private final DataTable data;

	private final ColorModel[] colorModels;
	/**
	 * Holds the palette slot a row's color came from: 3 for the default visible color, 4 for a
	 * direct RGB color (slot 4 is left null) and 5 and up for color-set entries.
	 */
	private final int[] modes;
	private final boolean[] selected;
	private final boolean[] visible;
	private final boolean[] custom;

	private Palette palette;
	private Palette colorSet;

	private int size;
	private Permutation sourceModel;
	private final Vector listeners;

	public DefaultColorMap(DataTable data, ColumnModel columnModel, Palette colorSet, PropertyStore properties, int size) {
		selectionColor = new RGBColorModel(Color.red);
		ghostColor = new RGBColorModel(0, 92, 143);
		visibleColor = new RGBColorModel(0, 122, 183);

		this.data = data;
		this.colorSet = colorSet;
		this.size = size;

		listeners = new Vector();

		// loadProperties must run before rebuildPalette, which places the loaded selection, ghost
		// and visible colors into reserved slots 1 to 3.
		loadProperties(properties);
		rebuildPalette();

		properties.addListener(new ColorMapListener(this, properties));

		// Row indexes passed to any method must stay below the row count read here.
		colorModels = new ColorModel[data.getRowCount()];
		modes = new int[data.getRowCount()];
		selected = new boolean[data.getRowCount()];
		visible = new boolean[data.getRowCount()];
		custom = new boolean[data.getRowCount()];

		for (int i = 0; i < data.getRowCount(); i++) {
			// Each row starts visible, unselected and not custom, using the shared visible-color
			// object and mode 3.
			colorModels[i] = visibleColor;
			modes[i] = 3;
			selected[i] = false;
			visible[i] = true;
			custom[i] = false;
		}
	}

	/**
	 * Hidden wins over selected: a hidden row always gets the ghost color. A visible selected row
	 * gets the selection color, and otherwise the row's own model is used.
	 */
	public Color getColor(int row) {
		final Color color;
		if (visible[row]) {
			if (selected[row]) {
				color = selectionColor.getColor();
			} else {
				color = colorModels[row].getColor();
			}
		} else {
			color = ghostColor.getColor();
		}
		return color;

	}

	/**
	 * Uses the same precedence as getColor but returns the model object rather than its color.
	 */
	public ColorModel getColorModel(int row) {
		final ColorModel colorModel;
		if (visible[row]) {
			if (selected[row]) {
				colorModel = selectionColor;
			} else {
				colorModel = colorModels[row];
			}
		} else {
			colorModel = ghostColor;
		}
		return colorModel;
	}

	public boolean isCustom(int row) {
		return custom[row];
	}

	private int getDataSize() {
        return data.getRowCount();
	}

	/**
	 * The argument is ignored; every row reports the same size.
	 */
	public int getSize(int row) {
		return size;
	}

	public void select(int row) {
		// Fires only on a real change, so selecting an already selected row is silent.
		if (!selected[row]) {
			selected[row] = true;
			fireChange(new ColorEvent(this, row));
		}
	}

	public void deselect(int row) {
		if (selected[row]) {
			selected[row] = false;
			fireChange(new ColorEvent(this, row));
		}
	}

	public void reset(int row) {
		// Compares models by reference: after a settings reload replaces visibleColor, rows still
		// holding the old object count as changed and pick up the new one.
		if (colorModels[row] != visibleColor || modes[row] != 3 || custom[row]) {
			colorModels[row] = visibleColor;
			modes[row] = 3;
			custom[row] = false;
			fireChange(new ColorEvent(this, row));
		}
	}

	public void setVisible(int row, boolean visible) {
		if (this.visible[row] != visible) {
			this.visible[row] = visible;
			fireChange(new ColorEvent(this, row));
		}
	}

	/**
	 * Always fires, even when the color is unchanged, and wraps the color in a new model.
	 */
	public void setColor(int row, Color color) {
		colorModels[row] = new RGBColorModel(color);
		modes[row] = 4;
		custom[row] = true;
		fireChange(new ColorEvent(this, row));
	}

	public void setColorIndex(int row, int index) {
		// Example: index 2 maps to slot 7; the call does nothing if the row is already custom with
		// mode 7. The index must be below the color-set size for that slot to exist.
		if (modes[row] != index + 5 || !custom[row]) {
			colorModels[row] = palette.get(index + 5);
			modes[row] = index + 5;
			custom[row] = true;
			fireChange(new ColorEvent(this, row));
		}
	}

	public void resetAll() {
		// Fires one event for each row that reset actually changed.
		for (int i = 0; i < getDataSize(); i++) {
			reset(i);
		}
	}

	/**
	 * Rows that are not selected are deselected and reset to the default color.
	 */
	public void setSelection(SelectionModel selection) {
		// The selection must answer for every row index below the row count. An unselected row can
		// fire up to two events, one from deselect and one from reset.
		for (int i = 0; i < getDataSize(); i++) {
			if (selection.isSelected(i)) {
				select(i);
			} else {
				deselect(i);
				reset(i);
			}
		}
	}

	public void onFilterChanged(FilterEvent e) {
		// Changes no state; it only passes the filter's row on so listeners redraw it.
		fireChange(new ColorEvent(this, e.getRow()));
	}

	public void addListener(ColorListener listener) {
		listeners.addElement(listener);
	}

	private void fireChange(ColorEvent e) {
		// Listeners are called synchronously in the order they were registered, and an exception
		// in one stops delivery to the rest.
		final Enumeration enumeration = listeners.elements();
		while (enumeration.hasMoreElements()) {
			ColorListener p = (ColorListener) enumeration.nextElement();
			p.colorChanged(e);
		}
	}

	void loadProperties(PropertyStore properties) {
		// Each value is read under this class plus a key, and a stored value of another type makes
		// the cast throw. Rows keep the model objects they already hold until they are reset or
		// recolored.
		selectionColor = (ColorModel) properties.get(getClass(), "selectionColor", new RGBColorModel(255, 0, 0));
		ghostColor = (ColorModel) properties.get(getClass(), "ghostColor", new RGBColorModel(0, 91, 133));
		visibleColor = (ColorModel) properties.get(getClass(), "visibleColor", new RGBColorModel(0, 170, 232));
		size = ((Integer) properties.get(getClass(), "size", new Integer(2))).intValue();
	}

	/**
	 * Example: with a color set of 8 entries the palette has 13 slots, and entry i sits at slot 5
	 * + i, which matches the index + 5 arithmetic in setColorIndex.
	 */
	final void rebuildPalette() {
		// the first five slots are reserved, the color set follows them
		final ColorModel[] c = new ColorModel[5 + colorSet.size()];

		c[0] = new RGBColorModel(0, 0, 0, 0);
		c[1] = selectionColor;
		c[2] = ghostColor;
		c[3] = visibleColor;
		c[4] = null;

		for (int i = 0; i < colorSet.size(); i++) {
			c[5 + i] = colorSet.get(i);
		}

		palette = new DefaultPalette(c);
		// Each rebuild replaces the permutation with a fresh one sized to the current color set.
		sourceModel = new RecencyPermutation(colorSet.size());
	}

}
