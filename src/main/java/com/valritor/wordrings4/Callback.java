/*
 * An implementation must take itself off the queue, or run repeats on every update.
 */
package com.valritor.wordrings4;

/**
 * A task queued on NetworkManager; run is called on every update until the task removes itself.
 */
interface Callback {
    void run();
}
