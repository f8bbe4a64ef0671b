// Stand-in for the Google Mobile Ads SDK internal type x22.
package com.google.android.gms.internal.ads;

public class x22 {
}
