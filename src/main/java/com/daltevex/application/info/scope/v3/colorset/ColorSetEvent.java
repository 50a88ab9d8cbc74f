/*
 * Event carrying the color set that changed, the index and its color at firing time; only the
 * index has a getter.
 */
package com.daltevex.application.info.scope.v3.colorset;

import java.awt.Color;

public class ColorSetEvent {

	private final Object source;
	private final Color color;
	private final int index;

	public ColorSetEvent(Object source, Color color, int index) {
		this.source = source;
		this.color = color;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

}
