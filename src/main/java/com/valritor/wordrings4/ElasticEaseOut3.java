/*
 * Easing curve made of two exponential halves over duration, moving from start toward start + end.
 */
package com.valritor.wordrings4;

class ElasticEaseOut3 implements Easing2 {


    @Override
    public final float ease(float time, float start, float end, float duration) {
        float lerp;
        float blend = time / (duration / 2.0f);
        // At blend 1 (time = duration / 2), both branches give start + end / 2, so the two halves
        // meet without a jump.
        if (blend < 1.0f) {
            lerp = end / 2.0f * (float) Math.pow(2.0, (blend - 1.0f) * 10.0f) + start;
        } else {
            lerp = end / 2.0f * (-(float) Math.pow(2.0, (blend - 1.0f) * -10.0f) + 2.0f) + start;
        }
        return lerp;
    }

    public final ElasticEaseOut3 init() {
        return this;
    }
}
