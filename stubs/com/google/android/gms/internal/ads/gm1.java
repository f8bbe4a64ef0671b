// Stand-in for the Google Mobile Ads SDK internal type gm1.
package com.google.android.gms.internal.ads;

public final class gm1 {
    final int a, b, c;

    public gm1(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
