/*
 * Started by ActionManager on its own thread, it triggers the background update checker if one was
 * built and swallows every throwable, so a failed check never escapes the thread.
 */
package com.daltevex.application.info.actions;

import java.awt.event.ActionEvent;

class UpdateCheckRunnable implements Runnable {
	final ActionManager owner;

	UpdateCheckRunnable(ActionManager a) {
		owner = a;
	}

	public void run() {
		try {
			if (owner.getBackgroundUpdateChecker() != null)
				owner.getBackgroundUpdateChecker().actionPerformed(new ActionEvent(this, 0, null));
		} catch (NoClassDefFoundError err) {
			// Ignore
		} catch (RuntimeException re) {
			// Ignore
		} catch (Exception e) {
			// Ignore
		} catch (Error e) {
			// Ignore
		} catch (Throwable e) {
			// Ignore
		}
	}
}
