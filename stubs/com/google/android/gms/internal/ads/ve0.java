// Stand-in for the Google Mobile Ads SDK internal type ve0.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The ads SDK's log. */
public final class ve0 {
    public static void e(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
