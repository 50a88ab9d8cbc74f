package com.daltevex.util.update;

import com.daltevex.application.ApplicationContext;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Tells the user, over the frame, of a newer version that a background update check found. It may
 * be called from any thread; the message is shown on the event thread.
 */
public class UpdateNotifier {

    private final JFrame frame;
    private final ApplicationContext context;
    private final Release release;

    public UpdateNotifier(JFrame frame, ApplicationContext context, Release release) {
        this.frame = frame;
        this.context = context;
        this.release = release;
    }

    void showUpdate(Update update) {
        // The message is built on the calling thread; only showing it waits for the event thread.
        SwingUtilities.invokeLater(new UpdateMessage(frame, "A new version of " + context.getName() + " is available.\n"
                + update.describe(context.getVersion(), release)));
    }
}
