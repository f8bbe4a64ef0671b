// Stand-in for the Google Mobile Ads SDK internal type c01.
package com.google.android.gms.internal.ads;

public class c01 {
}
