/*
 * Fixed color set built from an array of AWT colors. Each color is wrapped in an RGBColorModel and
 * held in a palette. fireChanged reports the palette color at a given index to the registered
 * listeners.
 */
package com.daltevex.application.info.scope.v3.colorset;

import com.daltevex.color.ColorModel;
import com.daltevex.color.DefaultPalette;
import com.daltevex.color.Palette;
import com.daltevex.color.RGBColorModel;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class ArrayColorSet implements ColorSet {

	private final Palette palette;
	private Vector listeners;

	public ArrayColorSet(Color[] colors) {
		ColorModel[] colorModels = new ColorModel[colors.length];
		for (int i = 0; i < colors.length; i++) {
			colorModels[i] = new RGBColorModel(colors[i]);
		}

		palette = new DefaultPalette(colorModels);

		listeners = new Vector();
	}

	/**
	 * Reads from the palette, so the row must be a valid palette index, from 0 to the array length
	 * minus 1.
	 */
	public Color getColor(int row) {
		return palette.get(row).getColor();
	}

	public int getSize() {
		return palette.size();
	}

	public Palette getPalette() {
		return palette;
	}

	public void fireChanged(int row) {
		// The event carries the color as it stands when fired, and listeners are called
		// synchronously in registration order.
		fireEvent(new ColorSetEvent(this, getColor(row), row));
	}

	public void addListener(ColorSetListener listener) {
		listeners.addElement(listener);
	}

	private void fireEvent(ColorSetEvent event) {
		final Enumeration enumeration = listeners.elements();
		while (enumeration.hasMoreElements()) {
			ColorSetListener p = (ColorSetListener) enumeration.nextElement();
			// An exception thrown by one listener stops delivery to those after it.
			p.colorSetChanged(event);
		}
	}

}
