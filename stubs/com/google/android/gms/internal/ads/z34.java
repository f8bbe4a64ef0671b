// Stand-in for the Google Mobile Ads SDK internal type z34.
package com.google.android.gms.internal.ads;

/** A provider of one value. */
public interface z34 {
    Object b();
}
