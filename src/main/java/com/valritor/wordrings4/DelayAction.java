/*
 * update adds up elapsed time and isFinished checks it against delay. When the delay is reached, a
 * one-shot delay first queues its next motion on the target and then tells the listener.
 */
package com.valritor.wordrings4;

/**
 * Tells its listener once delay ms have passed; a repeating one starts over and never ends.
 */
class DelayAction extends Motion {
    int delay = 0, elapsed = 0;
    ActionListener listener = null;
    boolean repeat = false;

    public final DelayAction configure(int delay, int unused, ActionListener listener, boolean repeat) {
        super.self();
        this.delay = delay;
        this.listener = listener;
        this.repeat = repeat;
        done = false;
        return this;
    }

    @Override
    public final void update(SceneNode node, int deltaTime) {
        elapsed += deltaTime;
    }

    @Override
    public final boolean isFinished(SceneNode node, int deltaTime) {
        if (elapsed < delay)
            return false;
        // Overshoot is dropped: with delay 100, an elapsed 116 restarts at 0, not 16.
        elapsed = 0;
        if (!repeat && getNext() != null)
            getTarget().addAction(getNext());
        if (listener != null)
            listener.onComplete(this, node);
        return !repeat;
    }

    @Override
    public final void onStart(SceneNode node) {
        elapsed = 0;
    }
}
