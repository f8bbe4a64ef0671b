// Stand-in for the Google Mobile Ads SDK internal type s10.
package com.google.android.gms.internal.ads;

public class s10 {
}
