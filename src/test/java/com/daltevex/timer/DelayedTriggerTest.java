/*
 * Checks that a delayed trigger, run on its own thread, answers a burst of trigger calls with one
 * action after its delay, and a later call with one more.
 */
package com.daltevex.timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DelayedTriggerTest {

    /**
     * The count is raised on the trigger's thread and read on the test thread, hence volatile.
     */
    private volatile int told;

    /**
     * Polls for up to five seconds until the count is reached. It then waits 100 ms more, so an
     * extra action would show in the assertion that follows.
     */
    private void waitUntilTold(int count) throws InterruptedException {
        final long end = System.currentTimeMillis() + 5000;
        while (told < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
    }

    @Test
    public void aBurstOfTriggersActsOnceAfterTheDelay() throws Exception {
        final Trigger trigger = new DelayedTrigger(50, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                told++;
            }
        });
        final Thread thread = new Thread(trigger);
        // As a daemon, the thread cannot keep the JVM running if the interrupt does not end it.
        thread.setDaemon(true);
        thread.start();

        trigger.trigger();
        trigger.trigger();
        trigger.trigger();
        waitUntilTold(1);
        assertEquals(1, told);

        trigger.trigger();
        waitUntilTold(2);
        assertEquals(2, told);
        thread.interrupt();
    }
}
