package com.daltevex.util.swing.timer;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * A timer that, once started, waits initialDelay milliseconds and then hides the status bar it
 * was given, once.
 */
public class DelayedTimer extends Timer {

    /**
     * The delay is unused while repeats are off.
     */
    public DelayedTimer(int delay, long initialDelay, JComponent statusBar) {
        super(delay, new StatusBarHider(statusBar));
        // Timer takes an int, so initialDelay must fit in one.
        setInitialDelay((int) initialDelay);
        // With repeats off, the timer fires once after initialDelay.
        setRepeats(false);
    }
}
