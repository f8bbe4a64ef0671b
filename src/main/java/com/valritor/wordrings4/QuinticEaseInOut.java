package com.valritor.wordrings4;

/**
 * Quintic ease-in-out from b at t = 0 to b + c at t = d, accelerating up to d/2 and decelerating
 * after it.
 */
class QuinticEaseInOut implements Interpolator {
    public final QuinticEaseInOut chain() {
        return this;
    }

    @Override
    public final float ease(float t, float b, float c, float d) {
        float result;
        // f runs from 0 to 2. At t = d/2, f = 1, so the second branch gives c/2 × (−1 + 2) = c/2.
        float f = t / (d / 2.0f);
        if (f < 1.0f) {
            result = (c / 2.0f) * f * f * f * f * f;
        } else {
            float f2 = f - 2.0f;
            result = (c / 2.0f) * ((f2 * f2 * f2 * f2 * f2) + 2.0f);
        }
        return result + b;
    }
}
