/*
 * Restores the default cursor on the shared parent component once the queued database load has
 * run.
 */
package com.daltevex.application.info.actions;

import java.awt.Cursor;

class BusyCursorOff implements Runnable {
    final LoadSequence sequence;

    BusyCursorOff(final LoadSequence sequence) {
        this.sequence = sequence;
    }

    public void run() {
        this.sequence.host.owner.parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
