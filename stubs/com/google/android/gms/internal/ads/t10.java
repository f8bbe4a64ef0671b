// Stand-in for the Google Mobile Ads SDK internal type t10.
package com.google.android.gms.internal.ads;

public interface t10 {
    void i(s10 first, n00 second);
}
