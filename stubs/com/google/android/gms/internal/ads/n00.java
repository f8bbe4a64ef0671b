// Stand-in for the Google Mobile Ads SDK internal type n00.
package com.google.android.gms.internal.ads;

public class n00 {
}
