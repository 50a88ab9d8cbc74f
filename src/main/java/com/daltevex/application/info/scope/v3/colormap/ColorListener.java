package com.daltevex.application.info.scope.v3.colormap;

/**
 * Told when the colour of a row in a colour map changes.
 */
public interface ColorListener {

	/**
	 * ColorMapRepaintListener does not read the event; it only repaints its view.
	 */
	public void colorChanged(ColorEvent e);
}
