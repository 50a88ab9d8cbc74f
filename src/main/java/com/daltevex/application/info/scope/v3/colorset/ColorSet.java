/*
 * Contract for an indexed list of colors, exposed both as Colors and as a Palette, that tells
 * listeners when an entry changes.
 */
package com.daltevex.application.info.scope.v3.colorset;

import com.daltevex.color.Palette;

import java.awt.Color;

public interface ColorSet {

	public Color getColor(int row);

	public int getSize();

	public Palette getPalette();

	public void fireChanged(int row);

	public void addListener(ColorSetListener listener);
}
