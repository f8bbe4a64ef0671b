package com.valritor.wordrings4;

class QuadEaseOut implements Easing2 {
    // 
    // Easing equation function for a quadratic (t^2) easing out: decelerating from zero velocity. 
    // 
    // 
    // @param t Current time (in frames or seconds). 
    // @param b Starting value. 
    // @param c Change needed in value. 
    // @param d Expected easing duration (in frames or seconds). 
    // @return The correct value. 
    @Override
    public final float ease(float t,float b, float c, float d) {
        // t is scaled to 0..1. The curve hits b + c at t == d, with zero slope there.
        return -c *(t/=d)*(t-2) + b;
    }

    public final QuadEaseOut getInstance() { return this; }
}
