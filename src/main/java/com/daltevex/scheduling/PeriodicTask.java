package com.daltevex.scheduling;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A task that tells its listener at most once per period: after it has been scheduled, it waits
 * the period, then runs the listener once for every request made meanwhile.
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

    /**
     * Runs until the thread is interrupted.
     */
    public void run() {
        try {
            while (true) {
                synchronized (this) {
                    while (!scheduled) {
                        wait();
                    }
                }
                Thread.sleep(period);
                synchronized (this) {
                    scheduled = false;
                }
                listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
