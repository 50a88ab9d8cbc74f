/*
 * Passes each new state of a group's toggle model to the owning panel's setRowState, together with
 * the group index given at construction.
 */
package com.daltevex.application.info.scope.v3.parallel;

import com.daltevex.button.toggle.ToggleEvent;
import com.daltevex.button.toggle.ToggleListener;

class ButtonStateListener implements ToggleListener {
    final int i;
    final ParallelPanel owner;

    ButtonStateListener(ParallelPanel owner, int i) {
        this.owner = owner;
        this.i = i;
    }

    public void handle(ToggleEvent event) {
        owner.setRowState(this, i, event.getModel().getState());
    }
}
