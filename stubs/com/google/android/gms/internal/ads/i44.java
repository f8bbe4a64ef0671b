// Stand-in for the Google Mobile Ads SDK internal type i44.
package com.google.android.gms.internal.ads;

public final class i44 {
    /** Fails when a required part was never set. */
    public static void c(Object value, Class<?> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
