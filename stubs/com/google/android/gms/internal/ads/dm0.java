// Stand-in for the Google Mobile Ads SDK internal type dm0.
package com.google.android.gms.internal.ads;

/** A task that is run by calling a(). */
public interface dm0 {
    void a();
}
