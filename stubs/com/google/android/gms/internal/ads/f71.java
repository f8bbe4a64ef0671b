// Stand-in for the Google Mobile Ads SDK internal type f71.
package com.google.android.gms.internal.ads;

public class f71 {
}
