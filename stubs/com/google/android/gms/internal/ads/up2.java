// Stand-in for the Google Mobile Ads SDK internal type up2.
package com.google.android.gms.internal.ads;

public class up2 {
}
