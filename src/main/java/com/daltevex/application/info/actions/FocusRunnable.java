/*
 * Runs on the event thread and starts the owner's animation from the captured snapshot to
 * owner.target, reading the owner's context at run time.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.spring.SpringModel;

class FocusRunnable implements Runnable {
	final FocusAction owner;
	final SpringModel start;

	FocusRunnable(FocusAction a, SpringModel model) {
		owner = a;
		start = model;
	}

	public void run() {		
		owner.animateTo(start, owner.target, owner.context.getSammonScope());
	}
}
