/*
 * Rotates a node to a target angle at a fixed angular speed, taking the shorter way round. onStart
 * works out the direction and the span in degrees and turns them into a duration. update eases the
 * rotation over that duration, and isFinished sets the exact target angle, chains the next action
 * and fires the listener.
 */
package com.valritor.wordrings4;

class RotationTween extends Motion {
    float targetAngle;
    float stepAngle;
    ActionListener onFinish;
    int easing;
    int elapsed;
    float startAngle;
    float angleDelta;
    int totalSteps;

    public RotationTween() {
        targetAngle = 0.0f;
        stepAngle = 0.0f;
        onFinish = null;
        easing = 0;
        elapsed = 0;
        startAngle = 0.0f;
        angleDelta = 0.0f;
        totalSteps = 0;
    }

    public final void update(final SceneNode e, final int delta) {
        elapsed += delta;
        e.setRotation(Easing.ease(easing, elapsed, startAngle, angleDelta, totalSteps));
    }

    public final boolean isFinished(final SceneNode e, final int delta) {
        if (elapsed >= totalSteps) {
            e.setRotation(targetAngle);
            if (getNext() != null)
                getTarget().addAction(getNext());
            if (onFinish != null)
                onFinish.onComplete(this, e);
            return true;
        }
        return false;
    }

    public final void onStart(final SceneNode e) {
        elapsed = 0;
        final float currentRotation = e.getRotation();
        startAngle = currentRotation;
        angleDelta = targetAngle - currentRotation;

        // Turn the shorter way round
        int dir;
        // For a current angle of 350 and a target of 10, the raw delta of -340 gives direction +1.
        // The span is 10 + (360 - 350) = 20, so the node turns +20 and ends at 10.
        if (angleDelta > 180.0f || (angleDelta > -180.0f && angleDelta < 0.0f))
            dir = -1;
        else
            dir = 1;

        if (dir == -1)
            if (currentRotation >= targetAngle)
                angleDelta = currentRotation - targetAngle;
            else
                angleDelta = currentRotation + (360.0f - targetAngle);
        else if (currentRotation <= targetAngle)
            angleDelta = targetAngle - currentRotation;
        else
            angleDelta = targetAngle + (360.0f - currentRotation);

        final float absStep = MathUtil.abs(stepAngle);
        // The duration is degrees divided by degrees per time unit: with a step of 90, a 20-degree
        // span takes 20 / 0.09, about 222 units.
        totalSteps = (int) (angleDelta / absStep);
        stepAngle = absStep * dir;
        angleDelta = angleDelta * dir;
    }

    public final RotationTween configure(float angle, float step, ActionListener onFinish, int easing) {
        super.self();
        setValues(angle, step, onFinish, easing);
        return this;
    }

    public final void setValues(float angle, float step, ActionListener onFinish, int easing) {
        targetAngle = MathUtils.normalizeDegrees(angle);
        // step is given per 1000 time units, so 90 becomes 0.09 degrees per unit.
        stepAngle = (step / 1000);
        stepAngle = MathUtil.abs(stepAngle);
        this.onFinish = onFinish;
        this.easing = easing;
    }
}
