package com.daltevex.util.update;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Shows the notifier's message over the frame, on the event thread.
 */
class UpdateMessage implements Runnable {

    private final JFrame frame;
    private final String message;

    UpdateMessage(JFrame frame, String message) {
        this.frame = frame;
        this.message = message;
    }

    /**
     * UpdateNotifier runs this through invokeLater, so the dialog opens on the event thread.
     */
    public void run() {
        JOptionPane.showMessageDialog(frame, message, "Update available", JOptionPane.INFORMATION_MESSAGE);
    }
}
