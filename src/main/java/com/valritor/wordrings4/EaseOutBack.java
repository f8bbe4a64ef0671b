package com.valritor.wordrings4;

/**
 * Back-style ease-out: returns start at time 0 and start plus change at duration. For a positive
 * Easing.backOvershoot, the cubic term carries the value past the target before it settles.
 */
class EaseOutBack implements Easing2 {

    @Override
    public final float ease(float time, float start, float change, float duration) {

        float scalar = (time / duration) - 1.0f;
        return change * ((scalar * scalar * ((Easing.backOvershoot + 1.0f) * scalar + Easing.backOvershoot)) + 1.0f) + start;
    }

    public final EaseOutBack self() {
        return this;
    }
}
