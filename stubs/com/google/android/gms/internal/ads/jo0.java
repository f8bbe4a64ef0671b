// Stand-in for the Google Mobile Ads SDK internal type jo0.
package com.google.android.gms.internal.ads;

public class jo0 {
}
