package com.daltevex.scheduling;

/**
 * Work that runs over and over on a thread of its own (start it with the task as its Runnable),
 * and that can also be run or hurried on demand.
 */
public interface Task extends Runnable {

    /**
     * Has the next run come at once instead of at its time.
     */
    public void schedule();

    /**
     * Runs the work now, on the calling thread.
     */
    public void execute();
}
