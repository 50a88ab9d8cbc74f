package com.daltevex.util.swing;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;

/**
 * Closing the main frame runs the exit action, as the Exit menu item does.
 */
class FrameCloseListener extends WindowAdapter {
    final Action exit;

    FrameCloseListener(Action exit) {
        this.exit = exit;
    }

    public void windowClosing(WindowEvent e) {
        // The window is the event's source; the event carries no command string.
        exit.actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, null));
    }
}
