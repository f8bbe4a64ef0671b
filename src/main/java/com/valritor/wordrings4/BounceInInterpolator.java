/*
 * Mirrors the curve from Easing.ease with first argument 26: evaluates it at f4 minus f, subtracts
 * that from f3 and adds f2.
 */
package com.valritor.wordrings4;

class BounceInInterpolator implements Easing2 {
    @Override
    public final float ease(float f, float f2, float f3, float f4) {
        return (f3 - Easing.ease(26, f4 - f, 0.0f, f3, f4)) + f2;
    }

    public final BounceInInterpolator configure() {
        return this;
    }
}
