/*
 * A static task queue: enqueue adds a task once, update runs every task in order, and a task may
 * call remove on itself while it runs. connection marks the running task, so remove can signal the
 * loop that the index must not advance.
 */
package com.valritor.wordrings4;

/**
 * The queue of pending network and store tasks. update runs once per app update.
 */
abstract class NetworkManager {
    /**
     * The task being run; a task that removes itself clears it.
     */
    static Callback connection;
    static ItemList list;

    static void enqueue(Callback task) {
        // A task already queued is not added twice.
        if (!list.contains(task)) list.add(task);
    }

    static void remove(Callback task) {
        if (task == connection) connection = null;
        // Removes every occurrence of the task.
        list.removeAll(task);
    }

    /**
     * Runs every queued task once. A task that removed itself leaves its index to the next one.
     */
    static void update() {
        // A call made while a task is running returns at once, so update never nests.
        if (connection != null) return;
        int i = 0;
        while (i < list.getCount()) {
            connection = list.get(i);
            connection.run();
            // Example: with tasks A, B and C, if A removes itself the list becomes B and C and i
            // stays 0, so B runs next.
            if (connection != null) i++;
        }
        connection = null;
    }
}
