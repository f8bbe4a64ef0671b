/*
 * Exponential easing that returns b + c * 2^(10 * (t/d - 1)). This gives b + c at t = d and b +
 * c/1024 at t = 0.
 */
package com.valritor.wordrings4;

class EaseOutExpo implements Easing2 {

    @Override
    public final float ease(float t, float b, float c, float d) {
        return c * (float) Math.pow(2, (t / d - 1.0f) * 10.0f) + b;
    }

    public final EaseOutExpo self() {
        return this;
    }
}
