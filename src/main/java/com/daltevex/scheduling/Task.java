package com.daltevex.scheduling;

/**
 * Work that runs on a thread of its own (start it with the task as its Runnable) whenever it has
 * been scheduled.
 */
public interface Task extends Runnable {

    /**
     * Asks for one more run; requests that come in before that run are served by it.
     */
    public void schedule();
}
