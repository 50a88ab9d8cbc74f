/*
 * Shows the wait cursor on the shared parent component before the queued database load runs.
 */
package com.daltevex.application.info.actions;

import java.awt.Cursor;

class BusyCursorOn implements Runnable {
    final LoadSequence sequence;

    BusyCursorOn(final LoadSequence sequence){
        this.sequence = sequence;
    }

    public void run() {
        this.sequence.host.owner.parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
}
