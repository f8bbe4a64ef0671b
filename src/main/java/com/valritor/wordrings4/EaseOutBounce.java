package com.valritor.wordrings4;

/**
 * Bounce ease-out made of four parabolic arcs over normalised time. Each arc touches start plus
 * change and the rebounds grow smaller, ending at start plus change when time equals duration.
 */
class EaseOutBounce implements Easing2 {

    @Override
    public final float ease(float time, float start, float change, float duration) {

        float tNorm = time / duration;

        if (tNorm < 0.36363637f) {
            return (change * (7.5625f * tNorm * tNorm)) + start;
        }

        if (tNorm < 0.72727275f) {
            // Example: at tNorm 0.5, tShifted is about -0.045, giving 0.765625 of change.
            float tShifted = tNorm - 0.54545456f;
            float result = (change * ((7.5625f * tShifted * tShifted) + 0.75f)) + start;
            return result;
        }

        if (tNorm < 0.90909094f) {
            float tShifted = tNorm - 0.8181818f;
            float result = (change * ((7.5625f * tShifted * tShifted) + 0.9375f)) + start;
            return result;
        }

        float tShifted = tNorm - 0.95454544f;
        return (change * ((7.5625f * tShifted * tShifted) + 0.984375f)) + start;
    }

    public final EaseOutBounce self() {
        return this;
    }
}
