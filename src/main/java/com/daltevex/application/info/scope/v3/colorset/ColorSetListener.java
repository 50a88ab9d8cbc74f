package com.daltevex.application.info.scope.v3.colorset;

/**
 * Told when an entry of a colour set is chosen or changed.
 */
public interface ColorSetListener {

	/**
	 * The event describes the entry of the set that was chosen or changed.
	 */
	public void colorSetChanged(ColorSetEvent e);
}
