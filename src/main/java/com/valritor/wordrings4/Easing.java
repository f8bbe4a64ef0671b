/*
 * Picks a curve object by number and evaluates it, passing t, b, c and d through unchanged. The
 * objects are built once, on the first call, and then shared.
 */
package com.valritor.wordrings4;

/**
 * The easing curves by number: 0 linear, then in / out / in-out of quad, cubic, quart, quint,
 * sine, expo, circ, back, bounce and elastic (22 back-in, 23 back-out, 26 bounce-out).
 */
abstract class Easing {
    static boolean initialized = false;
    static Easing2[] easings = new Easing2[31];
    static float backOvershoot = 1.70158f, elasticPeriod = 0, elasticAmplitude = 0;

    static float ease(int type, float t, float b, float c, float d) {
        if (!initialized) {
            // Slots 3, 7, 9, 10, 24 and 27 stay empty, so only the numbers filled here may be
            // passed. A number outside 0 to 30 throws.
            Easing2[] e = easings;
            e[0] = new Linear();
            e[1] = new QuadraticInterpolator();
            e[2] = new QuadEaseOut();
            e[4] = new EaseInCubic();
            e[5] = new EaseOutCubic();
            e[6] = new CubicEaseInOut();
            e[8] = new QuartOutInterpolator();
            e[11] = new EaseOutQuint();
            e[12] = new QuinticEaseInOut();
            e[13] = new EaseOutSine();
            e[14] = new EaseOutSine2();
            e[15] = new SineEaseInOut();
            e[16] = new EaseOutExpo();
            e[17] = new ExpoEaseOut();
            e[18] = new ElasticEaseOut3();
            e[19] = new EaseOutCirc();
            e[20] = new CircularEase();
            e[21] = new CircEaseInOut();
            e[22] = new BackEaseIn();
            e[23] = new EaseOutBack();
            e[25] = new BounceInInterpolator();
            e[26] = new EaseOutBounce();
            e[28] = new ElasticEaseOut2();
            e[29] = new ElasticEaseOut();
            e[30] = new ElasticEaseIn();
            // Set last, so later calls skip the set-up.
            initialized = true;
        }
        return easings[type].ease(t, b, c, d);
    }
}
