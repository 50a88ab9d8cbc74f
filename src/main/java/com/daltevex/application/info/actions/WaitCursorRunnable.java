/*
 * The first task queued by OpenUrlRunnable; it sets a wait cursor on the action's component before
 * the open task runs.
 */
package com.daltevex.application.info.actions;

import java.awt.Cursor;

class WaitCursorRunnable implements Runnable {
	final OpenUrlRunnable owner;

	WaitCursorRunnable(OpenUrlRunnable a) {
		owner = a;
	}

	public void run() {
		owner.action.component.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}
}
