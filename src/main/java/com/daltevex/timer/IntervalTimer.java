package com.daltevex.timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells its listener every interval milliseconds, on the thread that runs it, until that thread
 * is interrupted.
 */
public class IntervalTimer implements Runnable {

    private final int interval;
    private final ActionListener listener;

    public IntervalTimer(int interval, ActionListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    public void run() {
        try {
            while (true) {
                // Sleeps before the first call, so the first tick comes one interval after start;
                // time spent in the listener adds to each gap.
                Thread.sleep(interval);
                listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
            }
        } catch (InterruptedException e) {
            // The owner stopped the thread.
        }
    }
}
