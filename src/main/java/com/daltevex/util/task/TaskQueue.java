package com.daltevex.util.task;

/**
 * A queue for work off the event thread. The geo map view is handed one and keeps it; nothing
 * queues work on it yet, so it has no members.
 */
public class TaskQueue {
}
