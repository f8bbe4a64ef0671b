package com.valritor.wordrings4;

abstract class BackgroundTask implements Runnable {
    /**
     * A call made while the task is running is ignored. result is cleared before the new thread
     * starts.
     */
    void start2() {
        if (running) return;
        result = null;
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    // the thread where we perform our work
    Thread thread;

    // work result
    volatile Object result;

    // running?
    volatile boolean running;


    // are we running?
    boolean isRunning() {
        return running;
    }

    abstract void doWork();

    @Override
    public void run() {
        // do the work
        doWork();
        // Cleared on the worker thread, only after doWork returns.
        running = false;
    }
}
