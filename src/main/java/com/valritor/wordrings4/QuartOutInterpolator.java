/*
 * Quartic ease-out from f2 to f2 + f3 over duration f4: fast at first, slowing near the end.
 */
package com.valritor.wordrings4;

class QuartOutInterpolator implements Easing2 {
    @Override
    public final float ease(float f, float f2, float f3, float f4) {
        // t runs from -1 at f = 0 to 0 at f = f4, so the result goes from f2 to f2 + f3.
        f = (f / f4) - 1.0f;
        return ((-f3) * ((((f * f) * f) * f) - 1.0f)) + f2;
    }

    public final QuartOutInterpolator configure() {
        return this;
    }
}
