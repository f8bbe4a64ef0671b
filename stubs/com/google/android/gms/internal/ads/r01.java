// Stand-in for the Google Mobile Ads SDK internal type r01.
package com.google.android.gms.internal.ads;

/** A builder of one component: two optional parts, then f() builds it. */
public interface r01 {
    r01 s(dl2 part);

    r01 o(gk2 part);

    Object f();
}
