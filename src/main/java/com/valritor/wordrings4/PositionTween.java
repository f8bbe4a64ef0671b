/*
 * Moves a node from its position at start to a target, easing each axis separately over a
 * duration. update advances the elapsed time and sets the eased position. isFinished snaps to the
 * exact target, hands the next chained action to the target and fires the finish listener.
 */
package com.valritor.wordrings4;

class PositionTween extends Motion {
    float targetX = 0.0f;
    float targetY = 0.0f;
    int duration = 0;
    ActionListener onFinish = null;
    int xEasing = 0, yEasing = 0, elapsed = 0;
    float startX = 0.0f;
    float startY = 0.0f;

    @Override
    public final void update(final SceneNode e, final int delta) {
        // elapsed can pass duration here; isFinished then places the node exactly at the target.
        elapsed += delta;
        e.setPosition(
                Easing.ease(xEasing, elapsed, startX, targetX - startX, duration),
                Easing.ease(yEasing, elapsed, startY, targetY - startY, duration)
        );
    }

    @Override
    public final boolean isFinished(final SceneNode e, final int delta) {
        if (elapsed >= duration) {
            // Snapping removes any rounding error left by the easing at the final step.
            e.setPosition(targetX, targetY);

            if (getNext() != null)
                getTarget().addAction(getNext());

            if (onFinish != null)
                onFinish.onComplete(this, e);

            return true;
        }
        return false;
    }

    @Override
    public final void onStart(SceneNode e) {
        // Capturing the start here makes the move relative to where the node is when the tween
        // begins, not when it was configured.
        elapsed = 0;
        startX = e.getX();
        startY = e.getY();
    }

    public final PositionTween configure(float x, float y, int duration, ActionListener onFinish, int xEasing, int yEasing) {
        super.self();
        setValues(x, y, duration, onFinish, xEasing, yEasing);
        return this;
    }

    public final void setValues(float x, float y, int duration, ActionListener onFinish, int xEasing, int yEasing) {
        this.targetX = x;
        this.targetY = y;
        this.duration = duration;
        this.onFinish = onFinish;
        this.xEasing = xEasing;
        this.yEasing = yEasing;

        // Passing -1 for the y easing reuses the x easing, so both axes share one curve.
        if (yEasing == -1)
            this.yEasing = xEasing;
        done = false;
    }
}
