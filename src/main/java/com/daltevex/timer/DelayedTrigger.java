package com.daltevex.timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells its listener, on the thread that runs it, delay milliseconds after a trigger; the
 * triggers that arrive meanwhile are answered by that same call, so a burst of triggers acts
 * once. The thread waits until interrupted.
 */
public class DelayedTrigger implements Trigger {

    private final int delay;
    private final ActionListener listener;
    private boolean triggered;

    public DelayedTrigger(int delay, ActionListener listener) {
        this.delay = delay;
        this.listener = listener;
    }

    public synchronized void trigger() {
        triggered = true;
        notifyAll();
    }

    public void run() {
        try {
            while (true) {
                synchronized (this) {
                    // The loop waits again after a spurious wakeup.
                    while (!triggered) {
                        wait();
                    }
                }
                // Sleeps outside the lock, so trigger() does not block during the delay.
                Thread.sleep(delay);
                synchronized (this) {
                    // Cleared after the sleep, so triggers during the delay are answered by this
                    // call. A trigger during the listener call starts another round.
                    triggered = false;
                }
                // Called outside the lock, so the listener may call trigger() without a deadlock.
                listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
            }
        } catch (InterruptedException e) {
            // The owner stopped the thread.
        }
    }
}
