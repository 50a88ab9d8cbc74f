/*
 * Interpolates each entry's min and max from a start spring model toward an end model and writes
 * them into a result model, repeating until the Interpolator reports finished or cancel is called.
 * The flag is volatile so that a cancel from another thread is seen by the loop.
 */
package com.daltevex.application.info.actions;

import com.daltevex.application.info.scope.v3.spring.SpringModel;
import com.daltevex.util.animation.Interpolator;

class AnimationThread extends TransitionThread {
	private volatile boolean cancelled  = false;
	final SpringModel startState;
	final SpringModel endState;
	final SpringModel resultState;

	AnimationThread(FocusAction a, SpringModel start, SpringModel end, SpringModel result) {
		super(a);
		startState = start;
		endState = end;
		resultState = result;
	}

	@Override
	public void run() {
		Interpolator interpolator = new Interpolator(0.0, 1.0, 2000L);
		do {
			// With progress 0.25, a start min of 2 and an end min of 6, the result is 2 + 0.25 *
			// (6 - 2) = 3; the do-while always makes at least one pass.
			double progress = interpolator.getValue();

			// Indexes come from startState, so endState and resultState must have at least as many
			// entries.
			for (int i = 0; i < startState.size(); i++) {
				double minValue = startState.getMinValue(i) +
						progress * (endState.getMinValue(i) - startState.getMinValue(i));
				double maxValue = startState.getMaxValue(i) +
						progress * (endState.getMaxValue(i) - startState.getMaxValue(i));
				resultState.setValues(i, (float) minValue, (float) maxValue);
			}
		} while ((!interpolator.isFinished()) && (!cancelled));
	}

	@Override
	public void cancel() {
		cancelled = true;
	}
}
