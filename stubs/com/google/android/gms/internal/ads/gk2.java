// Stand-in for the Google Mobile Ads SDK internal type gk2.
package com.google.android.gms.internal.ads;

public class gk2 {
}
