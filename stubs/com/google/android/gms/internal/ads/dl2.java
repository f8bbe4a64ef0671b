// Stand-in for the Google Mobile Ads SDK internal type dl2.
package com.google.android.gms.internal.ads;

public class dl2 {
}
