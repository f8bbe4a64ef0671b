package com.valritor.wordrings4;

/**
 * Sine ease-in-out from b at t = 0 to b + c at t = d. At t = d/2 the cosine term is 0, giving b +
 * c/2.
 */
class SineEaseInOut implements Interpolator {
    public final SineEaseInOut chain() {
        return this;
    }

    @Override
    public final float ease(float t, float b, float c, float d) {
        return (((-c) / 2.0f) * ((float) Math.cos(((t * 3.1415927f) / d) * Util.RAD_TO_DEG * Util.DEG_TO_RAD) - 1.0f)) + b;
    }
}
