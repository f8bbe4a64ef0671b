package com.valritor.wordrings4;

class ElasticEaseOut implements Easing2 {
    // 
    // Easing equation function for an elastic (exponentially decaying sine wave) easing out: 
    // 
    // 
    // @param t Current time (in frames or seconds). 
    // @param b Starting value. 
    // @param c Change needed in value. 
    // @param d Expected easing duration (in frames or seconds). 
    // @return The correct value. 
    @Override
    public final float ease(float t, float b, float c, float d) {
        //Conditional logic to speed up looping
        if (t == 0) return b;
        // This scales t to the 0..1 range. At t == d it returns the exact end value b + c.
        if ((t = t / d) == 1) return b + c;
        float p = d * .3f;  //Set default values if they don't exist.
        float s = 0.f;
        // The period and amplitude live in shared statics. Once they are set they persist and
        // apply to every later call.
        if (Easing.elasticPeriod == 0.0f) Easing.elasticPeriod = p;
        if (Easing.elasticAmplitude == 0.0f || (Easing.elasticAmplitude < MathUtil.abs(c))) {
            Easing.elasticAmplitude = c;
            s = Easing.elasticPeriod / 4.0f;
        } else {
            // asin is turned into degrees here, and sin below converts back with DEG_TO_RAD.
            s = Easing.elasticPeriod / 6.2831855f * (float) (Math.asin(c / Easing.elasticAmplitude) * Util.RAD_TO_DEG);
        }
        return (Easing.elasticAmplitude * (float) Math.pow(2.0, -10.0f * t) * (float) Math.sin((t * d - s) * 6.2831855f / Easing.elasticPeriod * Util.DEG_TO_RAD) + c + b);
    }

    public final ElasticEaseOut getInstance() {
        return this;
    }
}
