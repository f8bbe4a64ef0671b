// Stand-in for the Google Mobile Ads SDK internal type v01.
package com.google.android.gms.internal.ads;

public class v01 {
}
