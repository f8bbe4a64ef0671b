// Stand-in for the Google Mobile Ads SDK internal type on1.
package com.google.android.gms.internal.ads;

public class on1 {
}
