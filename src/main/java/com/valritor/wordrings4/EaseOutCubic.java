/*
 * Cubic ease-out: at half the duration the value has covered 0.875 of change, then slows toward
 * start + change.
 */
package com.valritor.wordrings4;

class EaseOutCubic implements Easing2 {
    EaseOutCubic() {}

    @Override
    public final float ease(float time, float start, float change, float duration) {
        return change * (((time / duration) - 1) * ((time / duration) - 1) * ((time / duration) - 1) + 1) + start;
    }

    public final EaseOutCubic self() {
        return this;
    }
}
