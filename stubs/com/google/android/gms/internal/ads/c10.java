// Stand-in for the Google Mobile Ads SDK internal type c10.
package com.google.android.gms.internal.ads;

/** A call waiting to be made: target.i(b, c). */
public final class c10 {
    public t10 a;
    public s10 b;
    public n00 c;
}
