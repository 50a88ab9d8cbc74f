/*
 * Immutable event carrying the object that changed and the row whose color changed;
 * DefaultColorMap sends it to its ColorListeners.
 */
package com.daltevex.application.info.scope.v3.colormap;

public class ColorEvent {

	private final Object source;
	private final int index;

	public ColorEvent(Object source, int index) {
		this.source = source;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public Object getSource() {
		return source;
	}
}
