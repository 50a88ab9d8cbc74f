/*
 * Color set backed by a data table: the cell in column 0 of each row holds the ColorModel for that
 * row. getColor and getColorModel read the table each time they are called. The palette, however,
 * is a snapshot taken in the constructor, so rows added later appear in getColor but not in
 * getPalette.
 */
package com.daltevex.application.info.scope.v3.colorset;

import com.daltevex.color.ColorModel;
import com.daltevex.color.DefaultPalette;
import com.daltevex.color.Palette;
import com.daltevex.data.DataTable;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class ModelColorSet implements ColorSet {

	private final DataTable data;
	private final Palette palette;
	private Vector listeners;

	public ModelColorSet(DataTable data) {
		// data must be assigned first, because getSize and getColorModel below read it while the
		// palette is built.
		this.data = data;

		ColorModel[] colorModels = new ColorModel[getSize()];
		for (int i = 0; i < getSize(); i++) {
			colorModels[i] = getColorModel(i);
		}
		palette = new DefaultPalette(colorModels);

		listeners = new Vector();
	}

	public Color getColor(int row) {
		// The cast throws if the cell is not a ColorModel, and a null cell makes the getColor call
		// throw NullPointerException.
		return ((ColorModel) data.getValueAt(row, 0)).getColor();
	}

	public ColorModel getColorModel(int row) {
		return ((ColorModel) data.getValueAt(row, 0));
	}

	public int getSize() {
        return data.getRowCount();
	}

	public Palette getPalette() {
		return palette;
	}

	public void fireChanged(int row) {
		// Reports the table's current color for the row, which can differ from the palette
		// snapshot.
		fireEvent(new ColorSetEvent(this, getColor(row), row));
	}

	public void addListener(ColorSetListener listener) {
		listeners.addElement(listener);
	}

	private void fireEvent(ColorSetEvent event) {
		final Enumeration enumeration = listeners.elements();
		while (enumeration.hasMoreElements()) {
			ColorSetListener p = (ColorSetListener) enumeration.nextElement();
			// Listeners are called synchronously in registration order.
			p.colorSetChanged(event);
		}
	}
}
