// Stand-in for the Google Mobile Ads SDK internal type no0.
package com.google.android.gms.internal.ads;

public class no0 {
}
