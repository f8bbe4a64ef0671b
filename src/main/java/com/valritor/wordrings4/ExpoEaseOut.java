package com.valritor.wordrings4;

class ExpoEaseOut implements Easing2 {
    // 
    // Easing equation function for an exponential easing out: 
    // 
    // 
    // @param t Current time (in frames or seconds). 
    // @param b Starting value. 
    // @param c Change needed in value. 
    // @param d Expected easing duration (in frames or seconds). 
    // @return The correct value. 
    @Override
    public final float ease(float t, float b, float c, float d) {
        // There is no endpoint shortcut, so at t == d this gives b + c·(1 − 2^-10), about b +
        // 0.999c.
        return c * (-(float) Math.pow(2, -10 * t / d) + 1) + b;
    }

    public final ExpoEaseOut getInstance() { return this; }
}
