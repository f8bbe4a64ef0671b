// Stand-in for the Google Mobile Ads SDK internal type py0.
package com.google.android.gms.internal.ads;

public class py0 {
}
