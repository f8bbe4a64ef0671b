package com.valritor.wordrings4;

class BackEaseIn implements Easing2 {
    // 
    // Easing equation function for a back (overshooting cubic easing: (s+1)*t^3 - s*t^2) easing in: 
    // accelerating from zero velocity. 
    // 
    // 
    // @param t Current time (in frames or seconds). 
    // @param b Starting value. 
    // @param c Change needed in value. 
    // @param d Expected easing duration (in frames or seconds). 
    // @return The correct value. 
    @Override
    public final float ease(float t, float b, float c, float d) {
        // The overshoot comes from the shared Easing.backOvershoot. When s = 0 this is a plain
        // cubic.
        float s = Easing.backOvershoot;
        // For s > 0 the value first dips below b, then reaches b + c at t == d.
        return c * (t /= d) * t * ((s + 1) * t - s) + b;
    }

    public final BackEaseIn getInstance() { return this; }
}
