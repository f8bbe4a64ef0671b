// Stand-in for the Google Mobile Ads SDK internal type kl1.
package com.google.android.gms.internal.ads;

/** Holds the one ll1. */
final class kl1 {
    private static final ll1 INSTANCE = new ll1();

    static ll1 a() {
        return INSTANCE;
    }
}
