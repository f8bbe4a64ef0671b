// Stand-in for the Google Mobile Ads SDK internal type pu0.
package com.google.android.gms.internal.ads;

/** An r01 that also takes the two parts f() needs. */
public interface pu0 extends r01 {
    pu0 d(f71 part);

    pu0 b(v01 part);
}
