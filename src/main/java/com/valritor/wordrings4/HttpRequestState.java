/*
 * Base for background jobs: start2 marks the job running, then runs doWork on a new thread, and
 * the flag drops when doWork ends, so a caller on another thread can poll isRunning.
 */
package com.valritor.wordrings4;

/**
 * Runs doWork on a thread of its own; isRunning stays true until it returns.
 */
abstract class HttpRequestState {
    /**
     * Volatile because the worker thread clears it and the polling thread reads it.
     */
    volatile boolean running = false;

    abstract void doWork();

    void start2() {
        // Set before the thread starts, so isRunning is already true when start2 returns.
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    doWork();
                } finally {
                    // In a finally block, so the flag clears even when doWork throws.
                    running = false;
                }
            }
        }).start();
    }

    boolean isRunning() {
        return running;
    }
}
