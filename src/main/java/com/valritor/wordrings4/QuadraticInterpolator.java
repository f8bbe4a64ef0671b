/*
 * Quadratic ease-in that accelerates from the start value toward start plus range.
 */
package com.valritor.wordrings4;

class QuadraticInterpolator implements Easing2 {
    @Override
    public final float ease(float currentTime, final float startingPoint, final float range, float duration) {
        // Time is normalised first; with time 5, duration 10, range 100 and start 0 the result is
        // 25.
        return range * (currentTime /= duration) * currentTime + startingPoint;
    }

    public final QuadraticInterpolator asInterpolator() {
        return this;
    }
}
