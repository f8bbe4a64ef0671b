/*
 * Drives a timed motion: update adds the frame time and passes the eased 0..1 fraction to apply,
 * and isFinished, once elapsed reaches duration, applies 1, hands next to the target and calls
 * onFinish.
 */
package com.valritor.wordrings4;

/**
 * A motion over a set time: elapsed runs from 0 to duration (ms), then it snaps, queues next
 * and tells the listener.
 */
abstract class Tween extends Motion {
    int duration = 0, elapsed = 0, easing = 0;
    ActionListener onFinish = null;

    @Override
    public void update(SceneNode node, int deltaTime) {
        elapsed += deltaTime;
        apply(node, Easing.ease(easing, elapsed, 0, 1, duration));
    }

    @Override
    public boolean isFinished(SceneNode node, int deltaTime) {
        if (elapsed >= duration) {
            // Sets the exact end state whatever fraction the last update produced; a duration of 0
            // finishes at the first check.
            apply(node, 1);
            if (getNext() != null)
                getTarget().addAction(getNext());
            if (onFinish != null)
                onFinish.onComplete(this, node);
            return true;
        }
        return false;
    }

    /** Sets the node to fraction f (0 start, 1 end) of the way. */
    abstract void apply(SceneNode node, float f);
}
