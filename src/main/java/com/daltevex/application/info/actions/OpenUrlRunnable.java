package com.daltevex.application.info.actions;

import javax.swing.SwingUtilities;

class OpenUrlRunnable implements Runnable {
	final OpenUrlAction action;

	OpenUrlRunnable(OpenUrlAction a) {
		action = a;
	}

	/**
	 * The three tasks are queued in this order, so the wait cursor is set before the open task
	 * runs and reset after it.
	 */
	public void run() {
		SwingUtilities.invokeLater(new WaitCursorRunnable(this));
		SwingUtilities.invokeLater(new OpenUrlTask(this));
		SwingUtilities.invokeLater(new ResetCursorTask(this));
	}
}
