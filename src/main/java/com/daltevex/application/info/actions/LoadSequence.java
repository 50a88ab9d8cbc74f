/*
 * Queues the wait cursor, the database load and the cursor reset on the Swing event thread.
 */
package com.daltevex.application.info.actions;

import javax.swing.SwingUtilities;

class LoadSequence implements Runnable {
    final OpenDatabaseProgressAction host;

    LoadSequence(final OpenDatabaseProgressAction host){
        this.host = host;
    }

    public void run() {
        if (host.owner.parent != null)
            SwingUtilities.invokeLater(new BusyCursorOn(this));

        // invokeLater runs tasks in submission order, so the cursor is restored only after the
        // loader has finished.
        SwingUtilities.invokeLater(new DatabaseLoader(this));

        if (host.owner.parent != null)
            SwingUtilities.invokeLater(new BusyCursorOff(this));        
    }
}
