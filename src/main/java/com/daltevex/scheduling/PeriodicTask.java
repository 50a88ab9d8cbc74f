package com.daltevex.scheduling;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A task that tells its listener once every period, on its own thread, until the thread is
 * interrupted.
 */
public class PeriodicTask implements Task {

    private final long period;
    private final ActionListener listener;
    private boolean scheduled = false;

    /**
     * @param period the period in milliseconds
     */
    public PeriodicTask(int period, ActionListener listener) {
        this.period = period;
        this.listener = listener;
    }

    public synchronized void schedule() {
        scheduled = true;
        notifyAll();
    }

    public void execute() {
        listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
    }

    public void run() {
        try {
            while (true) {
                synchronized (this) {
                    if (!scheduled) {
                        // Returns early on schedule. A period of 0 waits until schedule is called,
                        // and a negative one throws.
                        wait(period);
                    }
                    // Cleared under the lock, so a schedule during execute brings the next run at
                    // once.
                    scheduled = false;
                }
                // Outside the lock, so schedule never waits for the listener.
                execute();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
